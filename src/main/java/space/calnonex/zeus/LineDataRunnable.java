/*
 * Runs one of three UI tasks for IndexActivity, chosen by action. Action 0 restores proxy lines
 * from the MMKV cache while a loading tip is shown. It picks a random level-1 line to fill the
 * line label and the V2Ray config, appends lines above level 1 to the activity's VIP list, and
 * falls back to a network fetch on any exception. Action 1 loads the first banner and any other
 * value loads the second.
 */
package space.calnonex.zeus;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.ProxyConfigUtil;
import space.calnonex.zeus.model.LineEntity;

public final class LineDataRunnable implements Runnable {
   public final int action;
   public final IndexActivity activity;

   public LineDataRunnable(IndexActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.action) {
      case 0:
         QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this.activity);
         builder.iconType = 1;
         builder.tipWord = this.activity.getString(R.string.dialog_tips1);
         QMUITipDialog dialog = builder.create();
         dialog.show();

         try {
            // lines cached from the last successful fetch
            String lineData = IndexActivity.getMmkv(this.activity).getString("line_data", "");
            // If the cached text can't be parsed into a list, the exception is thrown here or in
            // the loop, and the catch below fetches lines over the network.
            List<LineEntity> lines = new Gson().fromJson(lineData, new LineListCacheTypeToken().getType());
            ArrayList<LineEntity> freeLines = new ArrayList<>();

            for (LineEntity line : lines) {
               if (line.getServer_lv() == 1) {
                  freeLines.add(line);
               }

               // Lines whose level is 0 or lower go to neither list.
               if (line.getServer_lv() > 1) {
                  IndexActivity.getVipLineList(this.activity).add(line);
               }
            }

            // With no free lines, the label and config keep their previous values and no fetch is
            // started.
            if (freeLines.size() > 0) {
               LineEntity line = freeLines.get(new Random().nextInt(freeLines.size()));
               IndexActivity.getLineTxt(this.activity).setText(line.getServer_name());
               IndexActivity.setV2rayJsonConfig(this.activity, ProxyConfigUtil.createConfigJson(line));
            }

            if (dialog.isShowing()) {
               dialog.dismiss();
            }
         } catch (Exception e) {
            // The tip is dismissed on the failure path too, so it never stays on screen.
            if (dialog.isShowing()) {
               dialog.dismiss();
            }

            e.printStackTrace();
            IndexActivity.invokeGetProxyUrl(this.activity);
         }
         return;
      case 1:
         IndexActivity.invokeLoadBanner(this.activity);
         return;
      default:
         IndexActivity.invokeLoadBanner2(this.activity);
         return;
      }
   }
}
