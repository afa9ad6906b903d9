/*
 * Hosts the proxy client screen. The JSON editor holds the config that is started or stopped, and
 * bundled asset configs can be loaded into it. Server delay is measured on background threads,
 * with results posted back to the UI thread. onCreate binds the views, reads the asset configs,
 * asks for VPN consent and registers a stats receiver that onDestroy unregisters. Other classes
 * reach the private views and behaviours through the static dispatch and getter methods, which
 * take the activity as their first argument.
 */
package space.calnonex.zeus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import config.ProxyConfigUtil;
import app.ping.PingHandler;
import libv2ray.Libv2ray;
import ping.NetPingManager;
import v2ray.V2RayController;
import receiver.V2RayStatsReceiver;
import app.http.ConnectionState;
import app.http.ConnectionStateHolder;
import net.PingRunnable;

public class MainActivity extends AppCompatActivity {
    private Button btnVmessKcp;
    private Button btnTrojan;
    private Button btnVlessWs;
    private Button connection;
    private TextView connection_speed;
    private TextView connection_time;
    private TextView connection_traffic;
    private TextView server_delay;
    private TextView connected_server_delay;
    private TextView core_version;
    private EditText v2ray_json_config;
    private BroadcastReceiver v2rayBroadCastReceiver;
    /**
     * The asset-loaded config texts stay empty strings until onCreate reads the assets, so
     * getConfigContent returns an empty string before then.
     */
    private String vmessKcpStr = "";
    private String trojanStr = "";
    private String trojanWsStr = "";
    private String vlessWsStr = "";


	/**
	 * Each call starts a new thread running PingRunnable for the given host; no reference to it is
	 * kept, so it cannot be stopped from this class.
	 */
	public void showPing(String serverName) {

		Thread thread = new Thread(new PingRunnable(4, this, serverName));
		thread.start();
	}


    /**
     * Returns the vmess_kcp asset text, which onCreate puts into the editor as the initial config.
     */
    public String getConfigContent() {
        return vmessKcpStr;
    }

    /**
     * Registered in a field initializer so it exists before the activity is started, which
     * registerForActivityResult requires; onCreate launches it with the VPN consent intent.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleVpnResult
    );
    Handler pingHandler = new PingHandler(this);

    // Entry points used by the activity's click listeners, tasks and receivers
    public static void dispatchVpnResult(MainActivity activity, ActivityResult result) {
        activity.handleVpnResult(result);
    }

    public static void dispatchRefreshServerDelay(MainActivity activity) {
        activity.refreshServerDelay();
    }

    public static void dispatchApplyTrojanConfig(MainActivity activity, View view) {
        activity.applyTrojanConfig(view);
    }

    public static void dispatchApplyVlessWsConfig(MainActivity activity, View view) {
        activity.applyVlessWsConfig(view);
    }

    public static void dispatchApplyVmessKcpConfig(MainActivity activity, View view) {
        activity.applyVmessKcpConfig(view);
    }

    public static void dispatchMeasureServerDelay(MainActivity activity, View view) {
        activity.measureServerDelay(view);
    }

    public static void dispatchUpdateServerDelay(MainActivity activity) {
        activity.updateServerDelay();
    }

    public static void dispatchToggleConnection(MainActivity activity, View view) {
        activity.toggleConnection(view);
    }

    /**
     * These accessors hand out views that are bound in onCreate, so they return null if called
     * before onCreate has run.
     */
    public static Button getConnection(MainActivity activity) {
        return activity.connection;
    }

    public static TextView getConnectionSpeed(MainActivity activity) {
        return activity.connection_speed;
    }

    public static TextView getConnectionTime(MainActivity activity) {
        return activity.connection_time;
    }

    public static TextView getConnectionTraffic(MainActivity activity) {
        return activity.connection_traffic;
    }

    public static NetPingManager getNetPingManager(MainActivity activity) {
        return activity.netPingManager;
    }

    public static TextView getServerDelay(MainActivity activity) {
        return activity.server_delay;
    }

    /**
     * This sets the manager that toggleConnection tears down; toggleConnection uses the field
     * without a null check, so it must be set before the connection button is clicked.
     */
    public static void setNetPingManager(MainActivity activity, NetPingManager netPingManager) {
        activity.netPingManager = netPingManager;
    }

    /**
     * Only a non-OK result is acted on: a toast tells the user permission was not granted and asks
     * them to restart the app and grant it. A granted result needs no further step here.
     */
    private void handleVpnResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            Toast.makeText(this, "VPN权限未被授予,请重启应用授予权限", Toast.LENGTH_SHORT).show();
        }
    }

    // 检测服务器
    private void updateServerDelay() {
        // measureDelay runs on its own thread with the text the editor holds at this moment; the
        // result is shown on the UI thread.
        String config = v2ray_json_config.getText().toString();
        new Thread(() -> {
            long delay = V2RayController.measureDelay(config);
            // setText must run on the main thread, so the delay computed on the worker thread is
            // handed over through runOnUiThread.
            runOnUiThread(() -> server_delay.setText("服务器延迟 : " + delay));
        }).start();
    }


	private NetPingManager netPingManager;

    private void toggleConnection(View v) {
		// The field is read once into a local, so a concurrent setNetPingManager does not change
		// which manager is torn down partway through.
		NetPingManager netPingManager = this.netPingManager;
		// Stop any running ping and release its worker thread
		synchronized (NetPingManager.class) {
			if (netPingManager.callback != null) {
				netPingManager.callback = null;
			}
			// Only messages with what code 0 are removed from the handler queue; messages with
			// other codes stay queued.
			Handler handler = netPingManager.handler;
			if (handler != null) {
				handler.removeMessages(0);
			}
			HandlerThread handlerThread = netPingManager.handlerThread;
			if (handlerThread != null) {
				// getLooper can return null if the worker thread is not alive. quitSafely lets
				// messages that are already due finish before the loop ends.
				Looper looper = handlerThread.getLooper();
				if (looper != null) {
					looper.quitSafely();
				}
			}
			netPingManager.handlerThread = null;
			netPingManager.task = null;
			// The list is cleared before the field is dropped, so any other holder of the same
			// list also sees it empty.
			ArrayList<?> results = netPingManager.result;
			if (results != null) {
				results.clear();
			}
			netPingManager.result = null;
			netPingManager.callback = null;
		}
		// The idle-server delay label is blanked on every toggle, whether the connection is
		// starting or stopping.
		server_delay.setText("");

        var prepareResult = V2RayController.launcher;
        // Only DISCONNECTED starts a connection. CONNECTED and CONNECTING both fall to the else
        // branch and call stop, so a press while CONNECTING stops the service.
        if (ConnectionStateHolder.connectionState == ConnectionState.DISCONNECTED) {
            // Starts with whatever text the editor holds now, including any edits the user made to
            // a loaded asset config.
            V2RayController.start(this, "Default", v2ray_json_config.getText().toString());
            connected_server_delay.setText("连接服务器延迟 : measuring...");
            // The no-argument Handler binds to the calling thread's Looper, so task code 0 runs on
            // the UI thread after this click handler returns and the measuring label is shown.
            new Handler().post(new MainActivityTask(this, 0));
        } else {
            connected_server_delay.setText("连接服务器延迟 : 等待连接");
            V2RayController.stop(this);
        }
    }

    private void refreshServerDelay() {
        updateServerDelay();
    }

    /**
     * As in toggleConnection, the label is set first, and task code 1 is posted to run on the
     * current thread's Looper after this method returns.
     */
    private void measureServerDelay(View v) {
        server_delay.setText("服务器延迟 : measuring...");
        new Handler().post(new MainActivityTask(this, 1));
    }

    /**
     * The three apply methods only replace the editor text; a connection started afterwards reads
     * the editor, so it uses the loaded config.
     */
    private void applyTrojanConfig(View v) {
        v2ray_json_config.setText(trojanStr);
    }

    private void applyVlessWsConfig(View v) {
        v2ray_json_config.setText(vlessWsStr);
    }

    private void applyVmessKcpConfig(View v) {
        v2ray_json_config.setText(vmessKcpStr);
    }

    @SuppressLint({"SetTextI18n", "UnspecifiedRegisterReceiverFlag"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls, which return null for views not
        // yet inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

		
        btnVmessKcp = (Button) findViewById(R.id.btnVmessKcp);
        btnVlessWs = (Button) findViewById(R.id.btnVlessWs);
        btnTrojan = (Button) findViewById(R.id.btnTrojan);
        connection = (Button) findViewById(R.id.connection);
        connection_speed = (TextView) findViewById(R.id.connection_speed);
        connection_time = (TextView) findViewById(R.id.connection_time);
        connection_traffic = (TextView) findViewById(R.id.connection_traffic);
        server_delay = (TextView) findViewById(R.id.server_delay);
        connected_server_delay = (TextView) findViewById(R.id.connected_server_delay);
        v2ray_json_config = (EditText) findViewById(R.id.v2ray_json_config);
        core_version = (TextView) findViewById(R.id.core_version);

        V2RayController.init(this);
        
        // All four assets must open and read. An IOException is rethrown unchecked, so the
        // activity fails to create instead of running with empty configs.
        try {
            vmessKcpStr = ProxyConfigUtil.readAsString(this.getResources().getAssets().open("vmess_kcp.json"));
            trojanStr = ProxyConfigUtil.readAsString(this.getResources().getAssets().open("trojan.json"));
            trojanWsStr = ProxyConfigUtil.readAsString(this.getResources().getAssets().open("trojan_ws.json"));
            vlessWsStr = ProxyConfigUtil.readAsString(this.getResources().getAssets().open("vless_ws.json"));
            
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The switch compares the enum's toString: for example CONNECTING sets the button to 连接中.
        // Any other value leaves the button with its layout text.
        switch (ConnectionStateHolder.connectionState.toString()) {
            case "CONNECTED":
                connection.setText("已连接");
                break;
            case "CONNECTING":
                connection.setText("连接中");
                break;
            case "DISCONNECTED":
                connection.setText("连接已断开");
                break;
            default:
                break;
        }

        // The editor starts with the vmess_kcp config, since getConfigContent returns that text.
        v2ray_json_config.setText(getConfigContent());
        // The version label joins a fixed prefix with the version string reported by the core
        // library.
        core_version.setText("v2.053, " + Libv2ray.checkVersionX() + " Test");


        // prepare returns null when VPN consent is already held, so the system consent dialog is
        // launched only when consent is still needed.
        Intent intent = VpnService.prepare(getApplicationContext());
        if (intent != null) {
            activityResultLauncher.launch(intent);
        }


        // Each view gets its own MainClickListener, told apart only by the integer code passed
        // with the activity.
        connection.setOnClickListener(new MainClickListener(this, 0));
        server_delay.setOnClickListener(new MainClickListener(this, 1));

        // The receiver is created here and must stay in this field, because onDestroy unregisters
        // this exact instance.
        v2rayBroadCastReceiver = new V2RayStatsReceiver(this, 2);
        // From API 33 the receiver is registered as not exported; older versions use plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                    v2rayBroadCastReceiver,
                    new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"),
                    RECEIVER_NOT_EXPORTED
            );
        } else {
            registerReceiver(
                    v2rayBroadCastReceiver,
                    new IntentFilter("V2RAY_SERVICE_STATICS_INTENT")
            );
        }

        btnTrojan.setOnClickListener(new MainClickListener(this, 2));
        btnVlessWs.setOnClickListener(new MainClickListener(this, 3));
        btnVmessKcp.setOnClickListener(new MainClickListener(this, 4));

		// A background ping starts every time onCreate runs, including when the activity is
		// recreated after a configuration change.
		showPing("line01.relay.example");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(v2rayBroadCastReceiver);
    }
}
