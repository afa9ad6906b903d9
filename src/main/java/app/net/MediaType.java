package app.net;

/**
 * The content type of a request body.
 */
public final class MediaType {
}
