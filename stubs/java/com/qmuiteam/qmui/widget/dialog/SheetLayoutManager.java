// Stand-in for QMUI's sheet list layout manager, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays a sheet's list out top to bottom. */
public final class SheetLayoutManager extends LinearLayoutManager {
    public SheetLayoutManager(Context context) {
        super(context);
    }
}
