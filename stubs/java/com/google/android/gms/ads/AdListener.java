// Stand-in for Google Mobile Ads' AdListener, which can't be had here.
package com.google.android.gms.ads;

/** Banner events; subclasses override the ones they need. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
