// Stand-in for QMUI's QMUILinkTextView, which can't be had here:
// the code uses a member no QMUI release has.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.widget.TextView;

import java.util.HashSet;

/** A TextView with a set shared by all instances, which PingHandler reads; nothing fills it here. */
public final class QMUILinkTextView extends TextView {
    public static final HashSet<String> m = new HashSet<>();

    public QMUILinkTextView(Context context) {
        super(context);
    }
}
