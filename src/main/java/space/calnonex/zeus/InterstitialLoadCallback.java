/*
 * Stores the outcome of one interstitial ad request in one of three IndexActivity slots, chosen by
 * type: 0 for the open slot, 1 for the close slot, any other value for the refresh slot. A failed
 * load sets the slot to null and logs the error. A successful load stores the ad and attaches a
 * FullScreenAdCallback that carries the same slot number.
 */
package space.calnonex.zeus;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
   /**
    * Slot selector. For example, type 5 falls into the default branch, so it uses the refresh slot
    * and callback number 2.
    */
   public final int type;
   public final IndexActivity activity;

   public InterstitialLoadCallback(IndexActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch (this.type) {
         case 0:
            Log.d("IndexActivity", error.toString());
            IndexActivity.setAdOpen(this.activity, null);
            return;
         case 1:
            Log.d("IndexActivity", error.toString());
            IndexActivity.setAdClose(this.activity, null);
            return;
         default:
            Log.d("IndexActivity", error.toString());
            IndexActivity.setAdRefresh(this.activity, null);
            return;
      }
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      switch (this.type) {
         case 0:
            IndexActivity.setAdOpen(this.activity, ad);
            Log.i("IndexActivity", "onAdLoaded");
            // The new FullScreenAdCallback receives this callback object, which gives it access to
            // the activity.
            IndexActivity.getAdOpen(this.activity).setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
            return;
         case 1:
            IndexActivity.setAdClose(this.activity, ad);
            Log.i("IndexActivity", "onAdLoaded");
            IndexActivity.getAdClose(this.activity).setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
            return;
         default:
            IndexActivity.setAdRefresh(this.activity, ad);
            Log.i("IndexActivity", "onAdLoaded");
            IndexActivity.getAdRefresh(this.activity).setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
            return;
      }
   }
}
