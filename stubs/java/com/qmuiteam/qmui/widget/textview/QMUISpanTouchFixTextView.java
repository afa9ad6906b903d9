// Stand-in for QMUI's QMUISpanTouchFixTextView, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.method.MovementMethod;
import android.widget.TextView;

import border.ViewBorderHelper;

/** A TextView that draws the dividers of its ViewBorderHelper and whose links don't make it clickable. */
public final class QMUISpanTouchFixTextView extends TextView {
    public final ViewBorderHelper borderHelper = new ViewBorderHelper(this);

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
    }

    /** Lets method handle touches on links while the view itself stays unfocusable and unclickable. */
    public void setMovementMethodCompat(MovementMethod method) {
        setMovementMethod(method);
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderHelper.draw(canvas);
    }
}
