/*
 * Handles the end of an app-open ad shown by AppOpenAdManager. Dismissal and a failure to show
 * take the same path: drop the used ad, clear the showing flag so a later call may show again,
 * notify the listener, then request a fresh ad with the stored activity.
 */
package space.calnonex.zeus;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
   public final AppOpenAdManager manager;
   public final AdFinishListener listener;
   public final Activity activity;

   public AppOpenFullScreenCallback(AppOpenAdManager manager, AdFinishListener listener, Activity activity) {
      this.manager = manager;
      this.listener = listener;
      this.activity = activity;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      // Clearing ad makes loadAd's null check pass, so the next load starts at once instead of
      // waiting for the four-hour expiry.
      this.manager.ad = null;
      this.manager.showing = false;
      Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      this.listener.onComplete();
      this.manager.loadAd(this.activity);
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      this.manager.ad = null;
      this.manager.showing = false;
      Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
      this.listener.onComplete();
      this.manager.loadAd(this.activity);
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      // Only logs, because the manager set showing before calling show.
      Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
   }
}
