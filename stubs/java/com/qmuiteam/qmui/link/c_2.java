// Stand-in for QMUI's link touch movement method, which can't be had here:
// the code uses members no QMUI release has.
package com.qmuiteam.qmui.link;

import android.text.method.LinkMovementMethod;

/** Opens the links that are touched in a text; a is the shared instance, made by the caller. */
public final class c_2 extends LinkMovementMethod {
    public static c_2 a;
}
