// Stand-in for QMUI's QMUIBottomSheetListItemDecoration, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;

import res.ThemeAttrs;

/** Draws a one-pixel line in the sheet's separator colour between list items. */
public final class QMUIBottomSheetListItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public QMUIBottomSheetListItemDecoration(Context context) {
        paint.setColor(ThemeAttrs.resolveColor(context.getTheme(),
                R.attr.qmui_skin_support_bottom_sheet_separator_color));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom();
            canvas.drawRect(child.getLeft(), bottom - 1, child.getRight(), bottom, paint);
        }
    }
}
