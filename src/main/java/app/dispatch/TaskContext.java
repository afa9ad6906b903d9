package app.dispatch;

/**
 * Whether a task computes (Default) or may block (IO); printed in a task's description.
 */
public enum TaskContext {
    NON_BLOCKING,
    BLOCKING
}
