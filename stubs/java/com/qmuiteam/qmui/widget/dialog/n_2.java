// Stand-in for QMUI's action click listener, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;

/** Passes a click on an action's button to the action's listener, with the dialog and the action's index. */
public final class n_2 implements View.OnClickListener {
    private final p_2 action;
    private final QMUIDialog dialog;
    private final int index;

    public n_2(p_2 action, QMUIDialog dialog, int index) {
        this.action = action;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (action.d != null) {
            action.d.onClick(dialog, index);
        }
    }
}
