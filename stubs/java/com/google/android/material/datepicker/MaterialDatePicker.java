// Stand-in for Material Components' MaterialDatePicker, which no served package has here: only
// the click handler a(...) that ClickDispatcher's default branch names (the app never reaches it).
package com.google.android.material.datepicker;

import android.view.View;

/** A date picker with no views; its click handler does nothing. */
public final class MaterialDatePicker {
    public static void a(MaterialDatePicker picker, View view) {
    }
}
