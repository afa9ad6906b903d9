/*
 * Adapts a coroutine dispatcher onto a CoroutineScheduler built from the constructor's pool sizes,
 * name and keep-alive. The scheduler also serves as the executor. Both dispatch paths submit to it
 * with the non-blocking context and differ only in the final flag, which is true for yield
 * dispatch.
 */
package app.dispatch;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class CoreDispatcher extends ExecutorCoroutineDispatcher {
    public final CoroutineScheduler scheduler;

    public CoreDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveNanos) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, schedulerName, keepAliveNanos);
    }

    @Override
    public final Executor getExecutor() {
        return this.scheduler;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        this.scheduler.dispatch(runnable, SchedulerDefaults.nonBlockingContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        this.scheduler.dispatch(runnable, SchedulerDefaults.nonBlockingContext, true);
    }
}
