// Stand-in for QMUI's layout params, which can't be had here:
// the code uses members no QMUI release has.
package border;

import android.widget.LinearLayout;

/** Full-width layout params of a given height for a vertical LinearLayout, with a kept priority. */
public final class BorderLayoutParams extends LinearLayout.LayoutParams {
    /** Kept as given. */
    public int priority;

    public BorderLayoutParams(int height) {
        super(MATCH_PARENT, height);
    }
}
