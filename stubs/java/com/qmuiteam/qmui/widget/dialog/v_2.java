// Stand-in for QMUI's tip dialog builder, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qmuiteam.qmui.R;

import display.DensityUtil;
import res.ThemeAttrs;

/**
 * Builds a QMUITipDialog (icon type b, 1 a loading spinner; text c).
 */
public final class v_2 {
    private final Context context;
    public int b;
    public CharSequence c;

    public v_2(Context context) {
        this.context = context;
    }

    /** A tip dialog with the spinner (for type 1) above the text. */
    public QMUITipDialog a() {
        QMUITipDialog dialog = new QMUITipDialog(context);
        Context themed = dialog.getContext();
        LinearLayout box = new LinearLayout(themed);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dpToPx(themed, 24);
        box.setPadding(padding, padding, padding, padding);
        box.setBackground(ThemeAttrs.resolveDrawable(themed, R.attr.qmui_skin_support_dialog_bg));
        if (b == 1) {
            box.addView(new ProgressBar(themed));
        }
        TextView text = new TextView(themed);
        text.setText(c);
        box.addView(text);
        dialog.setContentView(box);
        return dialog;
    }
}
