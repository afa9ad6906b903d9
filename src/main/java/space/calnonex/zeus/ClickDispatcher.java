/*
 * One click-listener class is shared among several buttons, and kind picks the handler that
 * receives the clicked view. Kinds 0 to 3 call static IndexActivity methods on target, and any
 * other kind passes target to MaterialDatePicker.a.
 */
package space.calnonex.zeus;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object so one class serves both kinds of owner; it must be an IndexActivity for
     * kinds 0 to 3 and a MaterialDatePicker otherwise, or the cast in onClick throws.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 4, or any value above 3, goes to the default branch.
        switch (kind) {
            case 0:
                IndexActivity.invokeOpenAboutPage((IndexActivity) target, view);
                return;
            case 1:
                IndexActivity.invokeShowBottomSheet((IndexActivity) target, view);
                return;
            case 2:
                IndexActivity.invokeRefreshConnection((IndexActivity) target, view);
                return;
            case 3:
                IndexActivity.invokeConnectClick((IndexActivity) target, view);
                return;
            default:
                MaterialDatePicker.a((MaterialDatePicker) target, view);
                return;
        }
    }
}
