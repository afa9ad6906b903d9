// Stand-in for QMUI's dialog action, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * One action of a message dialog: text a, prop b (0 positive, 2 negative, other values neutral),
 * separator colour attr c (0 none), listener d, button e once built, enabled f.
 */
public final class p_2 {
    public final CharSequence a;
    public final int b;
    public int c;
    public final DialogActionListener d;
    public QMUIButton e;
    public boolean f = true;

    public p_2(CharSequence text, int prop, DialogActionListener listener) {
        this.a = text;
        this.b = prop;
        this.d = listener;
    }
}
