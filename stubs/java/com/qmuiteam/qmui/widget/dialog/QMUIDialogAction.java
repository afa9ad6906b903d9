// Stand-in for QMUI's QMUIDialogAction, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * One action of a message dialog: its text, actionProp (0 positive, 2 negative, other values
 * neutral), separatorColorAttr (0 none), listener, its button once built, and whether it is enabled.
 */
public final class QMUIDialogAction {
    public final CharSequence text;
    public final int actionProp;
    public int separatorColorAttr;
    public final DialogActionListener listener;
    public QMUIButton button;
    public boolean enabled = true;

    public QMUIDialogAction(CharSequence text, int actionProp, DialogActionListener listener) {
        this.text = text;
        this.actionProp = actionProp;
        this.listener = listener;
    }
}
