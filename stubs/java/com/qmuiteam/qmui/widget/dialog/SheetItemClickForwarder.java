// Stand-in for QMUI's sheet item click listener, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Passes a sheet item's click to the builder's listener with the sheet, the item view, its position and text. */
public final class SheetItemClickForwarder implements View.OnClickListener {
    private final QMUIBottomSheet.BottomListSheetBuilder builder;
    private final QMUIBottomSheet dialog;

    public SheetItemClickForwarder(QMUIBottomSheet.BottomListSheetBuilder builder, QMUIBottomSheet dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View itemView) {
        if (builder.onSheetItemClickListener != null) {
            int position = ((RecyclerView) itemView.getParent()).getChildAdapterPosition(itemView);
            builder.onSheetItemClickListener.onClick(dialog, itemView, position, (String) itemView.getTag());
        }
    }
}
