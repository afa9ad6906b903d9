// Stand-in for QMUI's QMUIBottomSheet, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A full-width dialog at the bottom of the screen that stacks the views added to it. */
public final class QMUIBottomSheet extends Dialog {
    /** draggable: whether the sheet may be dragged; kept, as this sheet isn't dragged. */
    public static final class Behavior {
        public boolean draggable;
    }

    /**
     * What a list bottom sheet is built from: the sheet, its title, whether it has a cancel button
     * and that button's text, whether it may be dragged, the item texts, whether it has a header
     * and footer, whether the items are centred, and the item listener. The caller builds the views.
     */
    public static final class BottomListSheetBuilder {
        public QMUIBottomSheet dialog;
        public CharSequence title;
        public boolean addCancelBtn;
        public String cancelText;
        public boolean allowDrag;
        public ArrayList<String> items;
        public boolean addHeaderAndFooter;
        public boolean gravityCenter;
        public SheetItemClickListener onSheetItemClickListener;

        /** Adds an item. */
        public void addItem(String text) {
            items.add(text);
        }
    }

    private final LinearLayout root;
    private final Behavior behavior = new Behavior();

    public QMUIBottomSheet(Context context, int themeResId) {
        super(context, themeResId);
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The vertical layout the sheet's views go in. */
    public LinearLayout getRootView() {
        return root;
    }

    public void addContentView(View view) {
        root.addView(view);
    }

    /** Adds view below the sheet's other views. */
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        root.addView(view, params);
    }

    /** Keeps the sheet's content clear of the navigation bar when fit. */
    public void setFitNav(boolean fit) {
        root.setFitsSystemWindows(fit);
    }

    /** Skins don't change here, so there is no manager to keep; callers pass null. */
    public void setSkinManager(Object skinManager) {
    }

    public Behavior getBehavior() {
        return behavior;
    }
}
