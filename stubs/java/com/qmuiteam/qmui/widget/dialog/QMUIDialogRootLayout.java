// Stand-in for QMUI's QMUIDialogRootLayout, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * Holds a dialog's QMUIDialogView (dialogView, added with dialogViewLp) and sizes it: as wide as the
 * screen less the insets insetHor, between minWidth and maxWidth, and at most as tall as the screen
 * less the insets insetVer and as maxPercent of the screen's height. Sizes are in pixels.
 */
public final class QMUIDialogRootLayout extends FrameLayout {
    public QMUIDialogView dialogView;
    public FrameLayout.LayoutParams dialogViewLp;
    public int minWidth;
    public int maxWidth;
    public int insetHor;
    public int insetVer;
    /** Whether to run the overlay callback when the dialog view doesn't fit. */
    public boolean checkKeyboardOverlay;
    public float maxPercent;
    /** Kept as given. */
    public boolean j;
    /** Kept as given. */
    public int k;
    private Runnable overlayCallback;

    public QMUIDialogRootLayout(Context context) {
        super(context);
    }

    public QMUIDialogView getDialogView() {
        return dialogView;
    }

    public void setCheckKeyboardOverlay(boolean check) {
        checkKeyboardOverlay = check;
    }

    public void setOverlayOccurInMeasureCallback(Runnable callback) {
        overlayCallback = callback;
    }

    public void setMaxPercent(float percent) {
        maxPercent = percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics screen = getResources().getDisplayMetrics();
        int width = Math.max(minWidth, Math.min(maxWidth, screen.widthPixels - 2 * insetHor));
        int maxHeight = (int) Math.min(screen.heightPixels - 2 * insetVer, screen.heightPixels * maxPercent);
        dialogView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        if (checkKeyboardOverlay && overlayCallback != null && (dialogView.getMeasuredHeightAndState() & MEASURED_STATE_TOO_SMALL) != 0) {
            overlayCallback.run();
        }
        setMeasuredDimension(dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
    }
}
