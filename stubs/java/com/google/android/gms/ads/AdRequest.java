// Stand-in for Google Mobile Ads' AdRequest, which can't be had here.
package com.google.android.gms.ads;

/** A request for an ad; it carries no targeting. */
public final class AdRequest {
    /** Builds an AdRequest. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
