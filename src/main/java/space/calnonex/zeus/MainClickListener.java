/*
 * One click-listener class shared by MainActivity's buttons, with action picking the handler. 0
 * toggles the connection, 1 measures server delay, 2 and 3 apply the Trojan and
 * VLESS-over-WebSocket configs, and any other value applies the VMess-over-KCP config. The clicked
 * view is passed through to the handler.
 */
package space.calnonex.zeus;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
   public final int action;
   public final MainActivity activity;

   public MainClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
      case 0:
         MainActivity.dispatchToggleConnection(this.activity, view);
         return;
      case 1:
         MainActivity.dispatchMeasureServerDelay(this.activity, view);
         return;
      case 2:
         MainActivity.dispatchApplyTrojanConfig(this.activity, view);
         return;
      case 3:
         MainActivity.dispatchApplyVlessWsConfig(this.activity, view);
         return;
      default:
         MainActivity.dispatchApplyVmessKcpConfig(this.activity, view);
         return;
      }
   }
}
