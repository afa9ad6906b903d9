// Stand-in for QMUI's action separator updater, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import border.ViewBorderHelper;
import res.ThemeAttrs;

/**
 * When the action row is laid out, gives each action button that has a separator colour attr a
 * top separator in that colour and, after the first such button, a left one.
 */
public final class ActionSeparatorUpdater implements View.OnLayoutChangeListener {
    private final QMUIDialog.MessageDialogBuilder builder;
    private final QMUILinearLayout layout;

    public ActionSeparatorUpdater(QMUIDialog.MessageDialogBuilder builder, QMUILinearLayout layout) {
        this.builder = builder;
        this.layout = layout;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean first = true;
        for (QMUIDialogAction action : builder.actions) {
            if (action.separatorColorAttr == 0) {
                continue;
            }
            int color = ThemeAttrs.resolveColor(layout.getContext().getTheme(), action.separatorColorAttr);
            ViewBorderHelper border = action.button.borderHelper;
            border.topDividerHeight = 1;
            border.topDividerColor = color;
            border.leftDividerWidth = first ? 0 : 1;
            border.leftDividerColor = color;
            first = false;
            action.button.invalidate();
        }
    }
}
