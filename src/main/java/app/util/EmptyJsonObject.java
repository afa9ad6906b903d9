/*
 * A shared singleton whose string form is always the empty JSON object text "{}".
 */
package app.util;

public final class EmptyJsonObject {
    public static final EmptyJsonObject instance = new EmptyJsonObject();

    @Override
    public final String toString() {
        return "{}";
    }
}
