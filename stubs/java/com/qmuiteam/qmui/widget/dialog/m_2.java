// Stand-in for QMUI's message dialog builder, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

import java.util.ArrayList;

/**
 * What a message dialog is built from: context a, dialog b, title c, cancelable d, cancel on touch
 * outside e, root f, dialog view g, actions h, fade action buttons i, separator colour attr j, max
 * height share k, message l. The caller builds the views.
 */
public final class m_2 {
    public Context a;
    public QMUIDialog b;
    public String c;
    public boolean d;
    public boolean e;
    public QMUIDialogRootLayout f;
    public QMUIDialogView g;
    public ArrayList<p_2> h;
    public boolean i;
    public int j;
    public float k;
    public String l;

    /** Adds a neutral action. */
    public void a(String text, DialogActionListener listener) {
        h.add(new p_2(text, 1, listener));
    }
}
