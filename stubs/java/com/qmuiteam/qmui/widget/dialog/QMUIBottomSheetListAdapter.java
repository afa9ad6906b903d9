// Stand-in for QMUI's QMUIBottomSheetListAdapter, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import display.DensityUtil;

/**
 * Shows the texts in items as list items tagged with their text; the item at checkedIndex is
 * marked selected. Clicks go to the listener given by setOnItemClickListener.
 */
public final class QMUIBottomSheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> items = new ArrayList<>();
    public int checkedIndex = -1;
    private final int gravity;
    private View.OnClickListener listener;

    /** The code never gives header or footer views, so headerAndFooter adds none. */
    public QMUIBottomSheetListAdapter(boolean headerAndFooter, boolean gravityCenter) {
        gravity = gravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView item = new TextView(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setMinHeight(DensityUtil.dpToPx(item.getContext(), 56));
        int padding = DensityUtil.dpToPx(item.getContext(), 16);
        item.setPadding(padding, 0, padding, 0);
        item.setGravity(gravity);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = items.get(position);
        TextView item = (TextView) holder.itemView;
        item.setText(text);
        item.setTag(text);
        item.setSelected(position == checkedIndex);
        item.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
