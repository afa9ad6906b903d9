// Stand-in for QMUI's QMUIDialog, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

/** A dialog that shows the views its builder adds. */
public final class QMUIDialog extends Dialog {
    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Skins don't change here, so there is no manager to keep; callers pass null. */
    public void setSkinManager(Object skinManager) {
    }

    /**
     * What a message dialog is built from; the caller builds the views. actionDividerColorAttr is
     * the theme attr of the actions' separator colour, maxPercent the dialog's greatest share of
     * the screen's height.
     */
    public static final class MessageDialogBuilder {
        public Context context;
        public QMUIDialog dialog;
        public String title;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public QMUIDialogRootLayout rootLayout;
        public QMUIDialogView dialogView;
        public ArrayList<QMUIDialogAction> actions;
        public boolean changeAlphaForPressOrDisable;
        public int actionDividerColorAttr;
        public float maxPercent;
        public String message;

        /** Adds a neutral action. */
        public void addAction(String text, DialogActionListener listener) {
            actions.add(new QMUIDialogAction(text, 1, listener));
        }
    }
}
