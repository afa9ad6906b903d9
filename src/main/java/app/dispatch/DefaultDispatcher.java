/*
 * Provides the shared default dispatcher: one static instance built from SchedulerDefaults, whose
 * scheduler IoDispatcher also submits to.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends CoreDispatcher {
    public static final DefaultDispatcher instance = new DefaultDispatcher(SchedulerDefaults.corePoolSize,
            SchedulerDefaults.maxPoolSize, SchedulerDefaults.schedulerName, SchedulerDefaults.keepAliveNanos);

    @Override
    public final void close() {
        // Closing is refused because IoDispatcher depends on this instance's scheduler.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
        // A request at or above corePoolSize returns this dispatcher itself. For example, if
        // corePoolSize were 8, requests of 8 or 12 give this and 4 gives the superclass's limited
        // view.
        return parallelism >= SchedulerDefaults.corePoolSize ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    public DefaultDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveNanos) {
        super(corePoolSize, maxPoolSize, schedulerName, keepAliveNanos);
    }
}
