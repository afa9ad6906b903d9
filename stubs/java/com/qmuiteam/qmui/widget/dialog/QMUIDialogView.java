// Stand-in for QMUI's QMUIDialogView, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import border.ViewBorderHelper;

/** The rounded box of a QMUIDialog, holding its title, message and actions. */
public final class QMUIDialogView extends ConstraintLayout {
    private final ViewBorderHelper border = new ViewBorderHelper(this);

    public QMUIDialogView(Context context) {
        super(context);
    }

    public void setRadius(int radius) {
        border.setRadius(radius);
    }

    /** This box draws no decorations, so there is no listener to keep; callers pass null. */
    public void setOnDecorationListener(Object listener) {
    }
}
