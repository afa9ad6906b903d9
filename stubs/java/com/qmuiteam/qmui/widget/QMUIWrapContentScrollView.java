// Stand-in for QMUI's QMUIWrapContentScrollView, which can't be had here:
// the code uses a form no QMUI release has.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.widget.ScrollView;

/** A ScrollView as tall as its content, scrolling when given less height. */
public final class QMUIWrapContentScrollView extends ScrollView {
    public QMUIWrapContentScrollView(Context context) {
        super(context);
    }
}
