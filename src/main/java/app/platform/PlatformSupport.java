package app.platform;

/**
 * What the running platform gives calls: a trace of where a call was started.
 */
public final class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    public Throwable newCallTrace() {
        return new Throwable("call started here");
    }
}
