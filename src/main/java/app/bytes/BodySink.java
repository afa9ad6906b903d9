package app.bytes;

/**
 * Where a request body is written.
 */
public final class BodySink {
}
