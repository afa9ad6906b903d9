/*
 * Receives the result of AppOpenAdManager.loadAd and writes it back into the owning manager's
 * fields.
 */
package space.calnonex.zeus;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AppOpenAdManager owner;

   public AppOpenLoadCallback(AppOpenAdManager owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // Only loading is cleared here, so ad and loadTime keep their old values and the next loadAd
      // call can retry.
      this.owner.loading = false;
      Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.getMessage());
   }

   @Override
   public final void onAdLoaded(AppOpenAd ad) {
      AppOpenAdManager owner = this.owner;
      owner.ad = ad;
      owner.loading = false;
      // Timestamp read by both expiry checks in the manager.
      owner.loadTime = new Date().getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
   }
}
