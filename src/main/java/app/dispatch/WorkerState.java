package app.dispatch;

/**
 * States of a scheduler worker, as {@link StateSwitchMap} lists them.
 */
public enum WorkerState {
    PARKING,
    BLOCKING,
    CPU_ACQUIRED,
    DORMANT,
    TERMINATED
}
