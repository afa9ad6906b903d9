// Stand-in for QMUI's sheet click listener, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;

/** A click listener for a sheet's buttons: action 1 (cancel) dismisses the sheet. */
public final class SheetButtonClickListener implements View.OnClickListener {
    private final QMUIBottomSheet dialog;
    private final int action;

    public SheetButtonClickListener(QMUIBottomSheet dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 1) {
            dialog.dismiss();
        }
    }
}
