// Stand-in for QMUI's bottom sheet list builder, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import java.util.ArrayList;

/**
 * What a list bottom sheet is built from: sheet a, title b, cancel button shown c, cancel text d,
 * draggable e, item texts f, header and footer g, items centred h, item listener i. The caller
 * builds the views.
 */
public final class g_2 {
    public QMUIBottomSheet a;
    public CharSequence b;
    public boolean c;
    public String d;
    public boolean e;
    public ArrayList<String> f;
    public boolean g;
    public boolean h;
    public SheetItemClickListener i;

    /** Adds an item. */
    public void a(String text) {
        f.add(text);
    }
}
