// Stand-in for QMUI's skin value builder, which can't be had here:
// the code uses members no QMUI release has.
package skin;

import java.util.HashMap;

/** Collects which theme attr (as a decimal string) gives which part of a view its look. */
public final class SkinBuilder {
    /** Part name ("background", "textColor", separators) to attr id. */
    public final HashMap<String, String> values = new HashMap<>();

    public static SkinBuilder create() {
        return new SkinBuilder();
    }

    /** Empties a builder that has been applied. */
    public static void release(SkinBuilder builder) {
        builder.values.clear();
    }

    public void setBackground(int attr) {
        values.put("background", String.valueOf(attr));
    }

    public void setTextColor(int attr) {
        values.put("textColor", String.valueOf(attr));
    }
}
