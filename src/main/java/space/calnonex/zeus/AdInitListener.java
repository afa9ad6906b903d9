/*
 * Waits for the ads SDK to finish initializing, then hands control back to the held IndexActivity
 * so it can check whether an ad is available. The status argument is not read.
 */
package space.calnonex.zeus;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
   public final IndexActivity activity;

   public AdInitListener(IndexActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      IndexActivity.invokeCheckAdAvailability(this.activity);
   }
}
