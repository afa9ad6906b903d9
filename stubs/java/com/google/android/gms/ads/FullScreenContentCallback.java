// Stand-in for Google Mobile Ads' FullScreenContentCallback, which can't be had here.
package com.google.android.gms.ads;

/** Events of a full-screen ad; subclasses override the ones they need. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
