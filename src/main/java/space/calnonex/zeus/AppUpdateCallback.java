/*
 * Decrypts the trimmed update-check response and passes it to IndexActivity only when the
 * plaintext contains a quoted code key. Network failures and any exception during decryption or
 * handling are silently dropped.
 */
package space.calnonex.zeus;

import common.CryptoUtil;
import net.HttpCallback;

public final class AppUpdateCallback extends HttpCallback {
   public final IndexActivity activity;

   public AppUpdateCallback(IndexActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure() {
   }

   @Override
   public final void onSuccess(String response) {
      try {
         String decrypted = CryptoUtil.decrypt(response.trim());
         if (decrypted.contains("\"code\"")) {
            this.activity.commonAppUpdate(decrypted);
         }
      } catch (Exception ignored) {
      }
   }
}
