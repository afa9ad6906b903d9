package app.bytes;

/**
 * A buffer over a byte source.
 */
public final class BufferedSource {
    public final ByteSource source;

    public BufferedSource(ByteSource source) {
        this.source = source;
    }
}
