package app.net;

/**
 * The HTTP version of a status line.
 */
public enum AdInitListener2 {
    HTTP_1_0,
    HTTP_1_1
}
