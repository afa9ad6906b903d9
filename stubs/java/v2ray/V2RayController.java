// Stand-in for the V2Ray core's controller, a device-level VPN engine that can't be built here: no
// tunnel is made; the connection state and its status broadcasts are real.
package v2ray;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

import app.http.ConnectionState;
import app.http.ConnectionStateHolder;
import app.http.HttpUtils;

/**
 * Moves ConnectionStateHolder through a connect and a disconnect and broadcasts
 * V2RAY_SERVICE_STATICS_INTENT to the app: once a second while connected, once on each change.
 */
public final class V2RayController {
    /** Launcher for the VPN consent screen; the stand-in needs none, so it stays null. */
    public static ActivityResultLauncher<Intent> launcher;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long connectedAt;

    /** Nothing to set up: there is no core to load. */
    public static void init(Context context) {
    }

    /** Connects: CONNECTING, then CONNECTED with a status broadcast every second. */
    public static void start(Context context, String remark, String config) {
        Context app = context.getApplicationContext();
        handler.removeCallbacksAndMessages(null);
        ConnectionStateHolder.connectionState = ConnectionState.CONNECTING;
        broadcast(app);
        ConnectionStateHolder.connectionState = ConnectionState.CONNECTED;
        connectedAt = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                broadcast(app);
                handler.postDelayed(this, 1000);
            }
        });
    }

    /** Disconnects: stops the ticks and broadcasts DISCONNECTED once. */
    public static void stop(Context context) {
        handler.removeCallbacksAndMessages(null);
        ConnectionStateHolder.connectionState = ConnectionState.DISCONNECTED;
        broadcast(context.getApplicationContext());
    }

    /** Time in ms of a TCP connect to the config's outbound server, or -1 if it can't be reached. */
    public static long measureDelay(String config) {
        try {
            JsonObject settings = JsonParser.parseString(config).getAsJsonObject()
                    .getAsJsonArray("outbounds").get(0).getAsJsonObject().getAsJsonObject("settings");
            JsonObject server = settings.getAsJsonArray(settings.has("vnext") ? "vnext" : "servers").get(0).getAsJsonObject();
            long begin = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(server.get("address").getAsString(), server.get("port").getAsInt()), 3000);
            }
            return (System.nanoTime() - begin) / 1_000_000;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Sends the current state, the time since the connect and zero traffic (no tunnel exists). */
    private static void broadcast(Context app) {
        boolean connected = ConnectionStateHolder.connectionState == ConnectionState.CONNECTED;
        long seconds = connected ? (SystemClock.elapsedRealtime() - connectedAt) / 1000 : 0;
        String traffic = HttpUtils.Companion.formatByteSize(0, false);
        String speed = HttpUtils.Companion.formatByteSize(0, true);
        Intent intent = new Intent("V2RAY_SERVICE_STATICS_INTENT").setPackage(app.getPackageName())
                .putExtra("CONNECTION_STATE_EXTRA", ConnectionStateHolder.connectionState)
                .putExtra("SERVICE_DURATION_EXTRA", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("DOWNLOADED_TRAFFIC_EXTRA", traffic)
                .putExtra("UPLOADED_TRAFFIC_EXTRA", traffic)
                .putExtra("DOWNLOAD_SPEED_EXTRA", speed)
                .putExtra("UPLOAD_SPEED_EXTRA", speed);
        app.sendBroadcast(intent);
    }
}
