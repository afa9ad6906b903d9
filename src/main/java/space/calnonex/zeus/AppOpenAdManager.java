/*
 * Keeps at most one app-open ad cached, loads it on demand and shows it only while it is still
 * fresh. loadAd starts a request unless one is pending or a cached ad is under four hours old, and
 * AppOpenLoadCallback writes ad, loading and loadTime back. showAdIfAvailable either shows the
 * cached ad, leaving cleanup to AppOpenFullScreenCallback, or reports completion at once and
 * starts a reload.
 */
package space.calnonex.zeus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import appconfig.AdUnitIds;

public final class AppOpenAdManager {
   public AppOpenAd ad;
   public boolean loading;
   public boolean showing;
   public long loadTime;

   public final void loadAd(Context context) {
      // a loaded ad expires after four hours
      if (!this.loading && (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L)) {
         // Set before the asynchronous load so that repeated calls don't queue duplicate requests.
         this.loading = true;
         AdRequest request = new AdRequest.Builder().build();
         AppOpenAd.load(context, AdUnitIds.APP_OPEN_AD_UNIT_ID, request, new AppOpenLoadCallback(this));
      }
   }

   public final void showAdIfAvailable(Activity activity, AdFinishListener listener) {
      if (this.showing) {
         Log.d("AppOpenAdManager", "The app open ad is already showing.");
         return;
      }

      // 14400000 ms is 4 × 3600 × 1000, the same expiry that loadAd uses, so a stale ad falls
      // through to the reload path.
      if (this.ad != null && new Date().getTime() - this.loadTime < 14400000L) {
         Log.d("AppOpenAdManager", "Will show ad.");
         this.ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, listener, activity));
         this.showing = true;
         this.ad.show(activity);
         return;
      }

      // The listener runs before the reload, so the caller never waits on the new request.
      listener.onComplete();
      this.loadAd(activity);
   }
}
