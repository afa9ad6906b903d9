package app.headers;

import app.headers.HeaderList;

/**
 * Checks a header's name and value, and adds the header to a request's header list.
 */
public final class HeaderChecks {
    /** A name is non-empty printable ASCII without spaces; anything else throws. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("Header name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 0x7f) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in header name: " + name);
            }
        }
    }

    /** A value is printable ASCII, spaces and tabs; anything else throws. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c < ' ' && c != '\t') || c >= 0x7f) {
                throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in " + name + " value");
            }
        }
    }

    public static void add(HeaderList list, String name, String value) {
        list.namesAndValues.add(name);
        list.namesAndValues.add(value);
    }
}
