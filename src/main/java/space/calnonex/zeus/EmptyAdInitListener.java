/*
 * Ads SDK initialization callback that ignores the result, for callers that need no follow-up once
 * initialization completes.
 */
package space.calnonex.zeus;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdInitListener implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus status) {
   }
}
