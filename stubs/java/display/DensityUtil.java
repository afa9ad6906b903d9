// Stand-in for QMUI's display helper, which can't be had here:
// the code uses a member no QMUI release has.
package display;

import android.content.Context;

/** Turns density-independent sizes into pixels. */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** Pixels for dp on the context's screen, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
