// Stand-in for QMUI's QMUILinkTextView, which can't be had here:
// PingHandler names it as a target type and builds none.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.widget.TextView;

/** A TextView, the target type of PingHandler's message code 0. */
public final class QMUILinkTextView extends TextView {

    public QMUILinkTextView(Context context) {
        super(context);
    }
}
