/*
 * Declares an empty final subclass that adds no members of its own.
 */
package app.dispatch;

public final class DefaultSchedulerImpl extends kotlinx.coroutines.internal.m_2 {
}
