/*
 * Handles the network response for the proxy line list. When the envelope carries code 0, its data
 * is decrypted, Base64-decoded as UTF-8, cached in MMKV under the key LineDataRunnable reads, and
 * split into free and VIP lines as on the cache path. A random free line is then applied and the
 * sync time recorded. A network failure, a response without a code key, or any exception
 * increments the activity's num and calls invokeGetProxyUrl again.
 */
package space.calnonex.zeus;

import android.util.Base64;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import common.CryptoUtil;
import config.ProxyConfigUtil;
import net.HttpCallback;
import space.calnonex.zeus.model.EncryptionJson;
import space.calnonex.zeus.model.LineEntity;

public final class LineFetchCallback extends HttpCallback {
   public final IndexActivity activity;
   /**
    * Loading tip shown by the caller, closed first on every outcome.
    */
   public final QMUITipDialog dialog;

   public LineFetchCallback(IndexActivity activity, QMUITipDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onFailure() {
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

      IndexActivity.setNum(this.activity, IndexActivity.getNum(this.activity) + 1);
      IndexActivity.invokeGetProxyUrl(this.activity);
   }

   @Override
   public final void onSuccess(String response) {
      IndexActivity activity = this.activity;
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

      try {
         if (response.contains("\"code\"")) {
            Gson gson = new Gson();
            EncryptionJson json = gson.fromJson(response, new EncryptionJsonTypeToken().getType());
            // A nonzero code leaves the cache, line list and config unchanged and triggers no
            // retry.
            if (json.getCode() == 0) {
               // the data is decrypted first, then Base64-decoded
               String lineData = new String(Base64.decode(CryptoUtil.decrypt(json.getData()).getBytes(), Base64.DEFAULT), "UTF-8");
               // The plaintext is cached before it is parsed, so it is stored even if parsing then
               // throws and the catch retries.
               IndexActivity.getMmkv(activity).putString("line_data", lineData);
               List<LineEntity> lines = gson.fromJson(lineData, new LineListResponseTypeToken().getType());
               ArrayList<LineEntity> freeLines = new ArrayList<>();

               for (LineEntity line : lines) {
                  if (line.getServer_lv() == 1) {
                     freeLines.add(line);
                  }

                  if (line.getServer_lv() > 1) {
                     IndexActivity.getVipLineList(activity).add(line);
                  }
               }

               if (freeLines.size() > 0) {
                  LineEntity line = freeLines.get(new Random().nextInt(freeLines.size()));
                  IndexActivity.getLineTxt(activity).setText(line.getServer_name());
                  IndexActivity.setV2rayJsonConfig(activity, ProxyConfigUtil.createConfigJson(line));
                  // syn_time is written only when a free line was actually applied.
                  IndexActivity.getMmkv(activity).putLong("syn_time", System.currentTimeMillis());
               }
            }
         } else {
            IndexActivity.setNum(activity, IndexActivity.getNum(activity) + 1);
            IndexActivity.invokeGetProxyUrl(activity);
         }
      } catch (Exception e) {
         IndexActivity.setNum(activity, IndexActivity.getNum(activity) + 1);
         IndexActivity.invokeGetProxyUrl(activity);
      }
   }
}
