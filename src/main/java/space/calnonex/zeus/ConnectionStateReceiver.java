/*
 * Mirrors connection-state broadcasts from the proxy service on IndexActivity's views. Two
 * counters persist across broadcasts and each resets the other: connectedSeconds counts CONNECTED
 * broadcasts in a row and disconnectCount counts DISCONNECTED ones, so the view restyling runs
 * only on the first broadcast of each state. connectedSeconds also drives the TIMELONG usage
 * counter in MMKV and stops the service once it reaches 3600.
 */
package space.calnonex.zeus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.Objects;

import v2ray.V2RayController;
import app.http.ConnectionState;

public final class ConnectionStateReceiver extends BroadcastReceiver {
   public final IndexActivity activity;
   /**
    * Number of consecutive CONNECTED broadcasts. Zero means the next CONNECTED one is treated as
    * the first.
    */
   public int connectedSeconds = 0;
   /**
    * Number of consecutive DISCONNECTED broadcasts, reset to 0 by each CONNECTED one.
    */
   public int disconnectCount = 0;

   public ConnectionStateReceiver(IndexActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Checked before the switch, so a stop is attempted on every broadcast while the count stays
      // at or above 3600, until a DISCONNECTED broadcast zeroes it.
      if (this.connectedSeconds >= 3600) {
         try {
            V2RayController.stop(this.activity.getApplicationContext());
         } catch (Exception ignored) {
         }
      }

      // the stored usage time grows by one every 60 broadcasts
      if (this.connectedSeconds > 0 && this.connectedSeconds % 60 == 0) {
         try {
            // Checked before this broadcast increments the count, and zero is excluded, so the
            // first broadcast of a connection adds nothing. Counts of 60, 120 and 180 each add 1.
            IndexActivity.getMmkv(this.activity).putLong("TIMELONG", IndexActivity.getMmkv(this.activity).getLong("TIMELONG", 0L) + 1L);
         } catch (Exception ignored) {
         }
      }

      try {
         BaseBundle extras = intent.getExtras();
         Objects.requireNonNull(extras);
         // The duration text appears only once some traffic is reported. A missing extra makes
         // getString return null, and the catch swallows the resulting exception, leaving the
         // label unchanged.
         if (!extras.getString("DOWNLOADED_TRAFFIC_EXTRA").contains("0.0")) {
            TextView pingText = IndexActivity.getPingText1(this.activity);
            BaseBundle durationExtras = intent.getExtras();
            Objects.requireNonNull(durationExtras);
            pingText.setText(durationExtras.getString("SERVICE_DURATION_EXTRA"));
         }
      } catch (Exception ignored) {
      }

      Serializable state = intent.getExtras().getSerializable("CONNECTION_STATE_EXTRA");
      Objects.requireNonNull(state);
      switch ((ConnectionState) state) {
      case CONNECTING:
         IndexActivity.getLineState(this.activity).setText(R.string.button_service__starting);
         break;
      case CONNECTED:
         // Only the first CONNECTED broadcast restyles the button, closes the loading dialog if it
         // is open, and shows the success toast.
         if (this.connectedSeconds == 0) {
            IndexActivity.getLineState(this.activity).setText(R.string.button_service__stop);
            IndexActivity.getLinearLayout(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.indigo));
            IndexActivity.getLineState(this.activity).setTextColor(this.activity.getResources().getColor(R.color.white));
            if (IndexActivity.getLodDialog(this.activity) != null && IndexActivity.getLodDialog(this.activity).isShowing()) {
               IndexActivity.getLodDialog(this.activity).dismiss();
            }

            Toast.makeText(this.activity, this.activity.getString(R.string.wait_succ), Toast.LENGTH_SHORT).show();
         }

         ++this.connectedSeconds;
         // Zeroing disconnectCount lets the next DISCONNECTED broadcast restyle the views again.
         this.disconnectCount = 0;
         break;
      case DISCONNECTED:
         // Only the first DISCONNECTED broadcast re-enables and restyles the button and resets the
         // line and duration text.
         if (this.disconnectCount == 0) {
            IndexActivity.getLineState(this.activity).setText(R.string.button_service__start);
            IndexActivity.getLinearLayout(this.activity).setEnabled(true);
            IndexActivity.getLinearLayout(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.disconnected_bg));
            IndexActivity.getLineState(this.activity).setTextColor(this.activity.getResources().getColor(R.color.disconnected_text));
            IndexActivity.getLineEnable(this.activity).setText(this.activity.getString(R.string.line_init_txt));
            IndexActivity.getPingText1(this.activity).setText("");
         }

         ++this.disconnectCount;
         // Zeroing the count re-arms the first-CONNECTED branch and puts the next connection back
         // below the 3600 stop threshold.
         this.connectedSeconds = 0;
         break;
      default:
         break;
      }
   }
}
