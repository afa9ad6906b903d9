// Stand-in for Google Mobile Ads' InitializationStatus, which can't be had here.
package com.google.android.gms.ads.initialization;

/** Status passed when initialisation completes; the stand-in has no adapters to report. */
public final class InitializationStatus {
}
