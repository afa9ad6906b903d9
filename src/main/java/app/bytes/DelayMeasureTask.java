package app.bytes;

/**
 * A buffer over a byte source.
 */
public final class DelayMeasureTask {
    public final AppOpenAdManager source;

    public DelayMeasureTask(AppOpenAdManager source) {
        this.source = source;
    }
}
