/*
 * Listens to ad events for IndexActivity, but only clicks do anything: each click passes the
 * activity to invokeHandleAdClick. Load success and load failure are received and ignored.
 */
package space.calnonex.zeus;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class IndexAdListener extends AdListener {

    public final int kind;
    public final IndexActivity activity;

    public IndexAdListener(IndexActivity indexActivity, int kind) {
        this.kind = kind;
        this.activity = indexActivity;
    }

    private final void onFirstAdFailedToLoad(LoadAdError loadAdError) {
    }

    private final void onSecondAdFailedToLoad(LoadAdError loadAdError) {
    }

    private final void onFirstAdLoaded() {
    }

    private final void onSecondAdLoaded() {
    }

    @Override
    public final void onAdClicked() {
        // Both branches make the same call, so kind has no effect on how a click is handled.
        switch (this.kind) {
            case 0:
                IndexActivity.invokeHandleAdClick(this.activity);
                return;
            default:
                IndexActivity.invokeHandleAdClick(this.activity);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded() {
    }
}
