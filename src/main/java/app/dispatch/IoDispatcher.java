package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        CoreDispatcher coreDispatcher = DefaultDispatcher.instance;
        TaskContext taskContext = SchedulerDefaults.blockingContext;
        // IO work shares the Default scheduler's threads and is told apart only by the blocking
        // task context.
        coreDispatcher.scheduler.dispatch(runnable, taskContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        CoreDispatcher coreDispatcher = DefaultDispatcher.instance;
        TaskContext taskContext = SchedulerDefaults.blockingContext;
        coreDispatcher.scheduler.dispatch(runnable, taskContext, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
        // The cutoff here is maxPoolSize, not corePoolSize; any request at or above it returns
        // this dispatcher unchanged.
        return parallelism >= SchedulerDefaults.maxPoolSize ? this : super.limitedParallelism(parallelism);
    }
}
