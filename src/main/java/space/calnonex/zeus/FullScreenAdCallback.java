/*
 * Reacts to a full-screen interstitial being dismissed by clearing the matching ad slot in
 * IndexActivity and starting a new load for it, with kind choosing the open, close or refresh
 * slot. The activity is reached through the stored load callback, so the object that received the
 * loaded ad also leads to its reload.
 */
package space.calnonex.zeus;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    // 0: open ad, 1: close ad, otherwise refresh ad
    public final int kind;
    /**
     * Declared with the library type but cast to InterstitialLoadCallback on every dismissal, so
     * only instances of that class can be passed in without a ClassCastException.
     */
    public final InterstitialAdLoadCallback callback;

    public FullScreenAdCallback(InterstitialAdLoadCallback interstitialAdLoadCallback, int kind) {
        this.kind = kind;
        this.callback = interstitialAdLoadCallback;
    }

    private final void onOpenAdClicked() {
    }

    private final void onCloseAdClicked() {
    }

    private final void onRefreshAdClicked() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Each branch sets the slot to null and then asks for a new load, so the dismissed ad
        // object is dropped and not shown again. Kind 0 logs nothing, kind 1 and the refresh
        // branch log the same message, and any other kind, such as 2 or 5, takes the refresh slot.
        switch (this.kind) {
            case 0:
                IndexActivity.setAdOpen(((InterstitialLoadCallback) this.callback).activity, null);
                ((InterstitialLoadCallback) this.callback).activity.loadAdByOpen();
                return;
            case 1:
                Log.d("IndexActivity", "Ad dismissed fullscreen content.");
                IndexActivity.setAdClose(((InterstitialLoadCallback) this.callback).activity, null);
                ((InterstitialLoadCallback) this.callback).activity.loadAdByClose();
                return;
            default:
                Log.d("IndexActivity", "Ad dismissed fullscreen content.");
                IndexActivity.setAdRefresh(((InterstitialLoadCallback) this.callback).activity, null);
                ((InterstitialLoadCallback) this.callback).activity.loadAdByRefresh();
                return;
        }
    }
}
