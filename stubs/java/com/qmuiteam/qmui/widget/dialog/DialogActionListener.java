// Stand-in for QMUI's dialog action listener, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

/** Told when a dialog's action button is clicked. */
public interface DialogActionListener {
    /** index is the action's position among the dialog's actions. */
    void onClick(QMUIDialog dialog, int index);
}
