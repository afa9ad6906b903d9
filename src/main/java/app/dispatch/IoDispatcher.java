/*
 * Routes blocking work onto the default dispatcher's scheduler, tagging each runnable with the
 * blocking context so both dispatchers share one pool. Yield dispatch differs only by passing
 * true.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(runnable, SchedulerDefaults.blockingContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.instance.scheduler.dispatch(runnable, SchedulerDefaults.blockingContext, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
        // Requests of at least maxPoolSize return this dispatcher unchanged. Smaller ones pass the
        // argument check and get the superclass's limited view.
        return parallelism >= SchedulerDefaults.maxPoolSize ? this : super.limitedParallelism(parallelism);
    }
}
