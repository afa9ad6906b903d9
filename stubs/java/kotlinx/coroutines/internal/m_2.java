// Stand-in for kotlinx.coroutines' internal class m_2 (an obfuscated name no served release has),
// the superclass of app.dispatch.DefaultSchedulerImpl.
package kotlinx.coroutines.internal;

/** Empty base class. */
public class m_2 {
}
