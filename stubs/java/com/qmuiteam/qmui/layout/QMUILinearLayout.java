// Stand-in for QMUI's QMUILinearLayout, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import border.ViewBorderHelper;

/** A LinearLayout with rounded corners and a coloured shadow. */
public final class QMUILinearLayout extends LinearLayout {
    public final ViewBorderHelper borderHelper = new ViewBorderHelper(this);

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Rounds the corners by radius pixels; a negative radius rounds by half the shorter side. */
    public void setRadius(int radius) {
        borderHelper.setRadius(radius);
    }

    public void setShadowColor(int color) {
        borderHelper.setShadowColor(color);
    }
}
