// Stand-in for QMUI's bottom sheet item listener, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;

/** Told when an item of a bottom sheet's list is clicked. */
public interface SheetItemClickListener {
    /** tag is the item's text. */
    void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
}
