package app.net;

/**
 * The HTTP version of a status line.
 */
public enum Protocol {
    HTTP_1_0,
    HTTP_1_1
}
