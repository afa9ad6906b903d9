// Stand-in for QMUI's QMUIDialog, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog that shows the views its builder adds. */
public final class QMUIDialog extends Dialog {
    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Skins don't change here, so there is no manager to keep; callers pass null. */
    public void setSkinManager(Object skinManager) {
    }
}
