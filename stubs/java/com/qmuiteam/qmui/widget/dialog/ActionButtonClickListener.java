// Stand-in for QMUI's action click listener, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;

/** Passes a click on an action's button to the action's listener, with the dialog and the action's index. */
public final class ActionButtonClickListener implements View.OnClickListener {
    private final QMUIDialogAction action;
    private final QMUIDialog dialog;
    private final int index;

    public ActionButtonClickListener(QMUIDialogAction action, QMUIDialog dialog, int index) {
        this.action = action;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (action.listener != null) {
            action.listener.onClick(dialog, index);
        }
    }
}
