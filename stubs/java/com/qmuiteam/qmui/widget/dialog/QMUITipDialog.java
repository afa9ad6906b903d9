// Stand-in for QMUI's QMUITipDialog, which can't be had here:
// the code uses a builder no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.R;

import display.DensityUtil;
import res.ThemeAttrs;

/** A small dialog with a tip, made by its Builder. */
public final class QMUITipDialog extends Dialog {
    public QMUITipDialog(Context context) {
        super(context, R.style.QMUI_Dialog);
    }

    /** Builds a QMUITipDialog (iconType 1: a loading spinner; tipWord: its text). */
    public static final class Builder {
        private final Context context;
        public int iconType;
        public CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        /** A tip dialog with the spinner (for type 1) above the text. */
        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            Context themed = dialog.getContext();
            LinearLayout box = new LinearLayout(themed);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int padding = DensityUtil.dpToPx(themed, 24);
            box.setPadding(padding, padding, padding, padding);
            box.setBackground(ThemeAttrs.resolveDrawable(themed, R.attr.qmui_skin_support_dialog_bg));
            if (iconType == 1) {
                box.addView(new ProgressBar(themed));
            }
            TextView text = new TextView(themed);
            text.setText(tipWord);
            box.addView(text);
            dialog.setContentView(box);
            return dialog;
        }
    }
}
