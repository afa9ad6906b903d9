// Stand-in for Google Mobile Ads' AdSize, which can't be had here.
package com.google.android.gms.ads;

import android.content.Context;

/** Size of a banner; the stand-in banner shows nothing, so it holds no dimensions. */
public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
