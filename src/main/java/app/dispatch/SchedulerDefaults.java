package app.dispatch;

import java.util.concurrent.TimeUnit;

/**
 * Sizes, name and task contexts of the Default scheduler, which the IO dispatcher shares.
 */
public final class SchedulerDefaults {
    /** One thread per processor, at least two. */
    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    /** Room for many blocked IO threads: (1 << 21) - 2, kotlinx's own upper bound. */
    public static final int maxPoolSize = (1 << 21) - 2;
    public static final long keepAliveNanos = TimeUnit.SECONDS.toNanos(60);
    public static final String schedulerName = "DefaultDispatcher";
    public static final TaskContext nonBlockingContext = TaskContext.NON_BLOCKING;
    public static final TaskContext blockingContext = TaskContext.BLOCKING;
}
