/*
 * Built once at class load, a table indexed by WorkerState ordinal gives PARKING through
 * TERMINATED the case numbers 1 to 5, and every other state keeps 0.
 */
package app.dispatch;

/**
 * Case indices for switching over {@link WorkerState} values.
 */
public abstract class StateSwitchMap {
    public static final int[] caseNumbers;

    static {
        int[] ordinals = new int[WorkerState.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is swallowed so its slot
        // stays 0 and loading continues.
        try {
            ordinals[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        caseNumbers = ordinals;
    }
}
