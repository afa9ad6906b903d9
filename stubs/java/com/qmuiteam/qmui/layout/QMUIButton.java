// Stand-in for QMUI's QMUIButton, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.Button;

import border.ViewBorderHelper;

/** A Button that draws the dividers of its ViewBorderHelper and can fade when pressed or disabled. */
public final class QMUIButton extends Button {
    public final ViewBorderHelper borderHelper = new ViewBorderHelper(this);
    private boolean changeAlphaWhenDisable;
    private boolean changeAlphaWhenPress;

    public QMUIButton(Context context) {
        super(context);
    }

    public void setChangeAlphaWhenDisable(boolean change) {
        changeAlphaWhenDisable = change;
        refreshDrawableState();
    }

    public void setChangeAlphaWhenPress(boolean change) {
        changeAlphaWhenPress = change;
        refreshDrawableState();
    }

    /** Half opacity while disabled or pressed, when asked for. */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean faded = changeAlphaWhenDisable && !isEnabled() || changeAlphaWhenPress && isPressed();
        setAlpha(faded ? 0.5f : 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderHelper.draw(canvas);
    }
}
