// Stand-in for QMUI's QMUIDialogRootLayout, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * Holds a dialog's QMUIDialogView (b, added with c) and sizes it: as wide as the screen less the
 * insets f, between the widths d_2 and e, and at most as tall as the screen less the insets g and
 * as i of the screen's height. Sizes are in pixels.
 */
public final class QMUIDialogRootLayout extends FrameLayout {
    public QMUIDialogView b;
    public FrameLayout.LayoutParams c;
    public int d_2;
    public int e;
    public int f;
    public int g;
    /** Whether to run the overlay callback when the dialog view doesn't fit. */
    public boolean h;
    public float i;
    /** Kept as given. */
    public boolean j;
    /** Kept as given. */
    public int k;
    private Runnable overlayCallback;

    public QMUIDialogRootLayout(Context context) {
        super(context);
    }

    public QMUIDialogView getDialogView() {
        return b;
    }

    public void setCheckKeyboardOverlay(boolean check) {
        h = check;
    }

    public void setOverlayOccurInMeasureCallback(Runnable callback) {
        overlayCallback = callback;
    }

    public void setMaxPercent(float percent) {
        i = percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics screen = getResources().getDisplayMetrics();
        int width = Math.max(d_2, Math.min(e, screen.widthPixels - 2 * f));
        int maxHeight = (int) Math.min(screen.heightPixels - 2 * g, screen.heightPixels * i);
        b.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        if (h && overlayCallback != null && (b.getMeasuredHeightAndState() & MEASURED_STATE_TOO_SMALL) != 0) {
            overlayCallback.run();
        }
        setMeasuredDimension(b.getMeasuredWidth(), b.getMeasuredHeight());
    }
}
