// Stand-in for QMUI's QMUILinkTouchMovementMethod, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.link;

import android.text.method.LinkMovementMethod;

/** Opens the links that are touched in a text; instance is the shared one, made by the caller. */
public final class QMUILinkTouchMovementMethod extends LinkMovementMethod {
    public static QMUILinkTouchMovementMethod instance;
}
