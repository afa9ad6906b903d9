package app.bytes;

/**
 * A byte source that a buffer can be made over.
 */
public final class ByteSource {
}
