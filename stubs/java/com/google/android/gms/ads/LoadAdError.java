// Stand-in for Google Mobile Ads' LoadAdError, which can't be had here.
package com.google.android.gms.ads;

/** An error while loading an ad. */
public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
