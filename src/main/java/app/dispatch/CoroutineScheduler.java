package app.dispatch;

import app.util.NamedThreadFactory;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs dispatched work on its own daemon threads, named after the scheduler: corePoolSize threads
 * stay, more are started up to maxPoolSize while all are busy and end after keepAliveNanos idle.
 */
public final class CoroutineScheduler implements Executor {
    private final ThreadPoolExecutor pool;

    public CoroutineScheduler(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveNanos) {
        // A hand-off queue: each task goes to an idle thread or to a new one.
        this.pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveNanos, TimeUnit.NANOSECONDS,
                new SynchronousQueue<>(), new NamedThreadFactory(schedulerName, true));
    }

    @Override
    public final void execute(Runnable command) {
        dispatch(command, SchedulerDefaults.nonBlockingContext, false);
    }

    /**
     * Runs block on a pool thread, wrapped with its submission time and context. tailDispatch asks
     * kotlinx's scheduler to run it next on the current worker; this pool has no such queue.
     */
    public final void dispatch(Runnable block, TaskContext taskContext, boolean tailDispatch) {
        this.pool.execute(new RunnableTask(block, System.nanoTime(), taskContext));
    }
}
