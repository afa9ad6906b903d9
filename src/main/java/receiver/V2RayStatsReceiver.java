/*
 * On each status broadcast, copies the duration, upload and download speed, and traffic extras
 * into the activity's text views behind fixed labels, then sets the connection view's text from
 * the state extra.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.http.ConnectionState;
import space.calnonex.zeus.MainActivity;

/**
 * The test console's receiver of the core's status broadcast: shows speed, time, traffic and the
 * state on the connection button.
 */
public final class V2RayStatsReceiver extends BroadcastReceiver {
   public final MainActivity activity;
   public final int kind;

   public V2RayStatsReceiver(MainActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // A missing string extra is not rejected; string concatenation turns it into the text
      // "null".
      MainActivity.getConnectionTime(activity).setText("连接时长 : " + intent.getStringExtra("SERVICE_DURATION_EXTRA"));
      MainActivity.getConnectionSpeed(activity).setText("连接速度 : " + intent.getStringExtra("UPLOAD_SPEED_EXTRA") + " ↑ | " + intent.getStringExtra("DOWNLOAD_SPEED_EXTRA") + " ↓");
      MainActivity.getConnectionTraffic(activity).setText("流量 : " + intent.getStringExtra("UPLOADED_TRAFFIC_EXTRA") + " ↑ | " + intent.getStringExtra("DOWNLOADED_TRAFFIC_EXTRA") + " ↓");
      // Only CONNECTED and CONNECTING have their own text; DISCONNECTED falls to default. A
      // missing state extra gives null, and switching on a null enum throws NullPointerException.
      switch ((ConnectionState) intent.getSerializableExtra("CONNECTION_STATE_EXTRA")) {
         case CONNECTED:
            MainActivity.getConnection(activity).setText("已连接");
            break;
         case CONNECTING:
            MainActivity.getConnection(activity).setText("连接中");
            break;
         default:
            MainActivity.getConnection(activity).setText("连接已断开");
            break;
      }
   }
}
