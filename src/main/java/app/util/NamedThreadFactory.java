/*
 * A thread factory that gives every thread it creates the same fixed name and daemon flag.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread gets the same name, so threads from one factory cannot be told apart by
        // name.
        var thread = new Thread(runnable, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
