/*
 * Base for scheduler work items: a Runnable carrying a submission time and task context, both set
 * at construction and mutable afterwards.
 */
package app.dispatch;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
