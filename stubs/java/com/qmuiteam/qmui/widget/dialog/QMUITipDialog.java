// Stand-in for QMUI's QMUITipDialog, which can't be had here:
// the code uses a builder no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.qmuiteam.qmui.R;

/** A small dialog with a tip, made by v_2. */
public final class QMUITipDialog extends Dialog {
    public QMUITipDialog(Context context) {
        super(context, R.style.QMUI_Dialog);
    }
}
