/*
 * Routes one kind of framework result to IndexActivity: kind 0 forwards an ActivityResult to
 * invokeActivityResult, and any other kind forwards a Boolean permission answer to
 * invokePermissionResult.
 */
package space.calnonex.zeus;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The callback type is raw, so the argument arrives as Object and kind decides the cast; a kind
 * that doesn't match what was registered throws ClassCastException when the result arrives.
 */
public final class ActivityResultHandler implements ActivityResultCallback {

    // 0: activity result, otherwise permission result
    public final int kind;
    public final IndexActivity activity;

    public ActivityResultHandler(IndexActivity indexActivity, int kind) {
        this.kind = kind;
        this.activity = indexActivity;
    }

    @Override
    public final void onActivityResult(Object p) {
        // Only 0 is special here, so kind 1 and kind 7 both take the permission path.
        switch (kind) {
            case 0:
                IndexActivity.invokeActivityResult(this.activity, (ActivityResult) p);
                return;
            default:
                IndexActivity.invokePermissionResult(this.activity, (Boolean) p);
                return;
        }
    }
}
