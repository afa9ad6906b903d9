// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, which can't be had here.
package com.google.android.gms.ads.initialization;

/** Told when the ads SDK has finished initialising. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
