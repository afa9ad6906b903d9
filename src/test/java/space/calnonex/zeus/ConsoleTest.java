/*
 * Drives MainActivity under Robolectric and checks the screen through its TextViews, then drives
 * one ping round directly. The first test seeds the static ConnectionStateHolder before the
 * activity is built and resets it after the first label is read. It then clicks each template
 * button, connects, and measures the server delay against loopback server sockets whose port is
 * written into the config view. It ends by disconnecting. The second test builds a NetPingManager,
 * runs PingHandler.handleMessage synchronously on the calling thread, and reads the manager's
 * result, delay and connectTimeout fields.
 */
package space.calnonex.zeus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static space.calnonex.zeus.TestSupport.click;
import static space.calnonex.zeus.TestSupport.until;

import android.net.ConnectivityManager;
import android.os.Message;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.ConnectionState;
import app.http.ConnectionStateHolder;
import app.ping.PingHandler;
import config.ProxyConfigUtil;
import ping.NetPingManager;

/**
 * The test console, MainActivity, started as the app starts it, and the ping it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
   /**
    * Reads the current text of the view with this id as a String; the cast throws if the id names
    * a view that is not a TextView.
    */
   private static String text(MainActivity activity, int id) {
      return ((TextView) activity.findViewById(id)).getText().toString();
   }

   @Test
   public void consoleShowsTemplatesCoreAndPingThenConnectsAndMeasuresTheDelay() throws Exception {
      // Clearing the active network info is what the later wait for the "网络不通" delay label depends
      // on.
      ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
      shadowOf(connectivity).setActiveNetworkInfo(null);
      // The state is set before setup so the connection button shows the connecting label as soon
      // as the activity is created.
      ConnectionStateHolder.connectionState = ConnectionState.CONNECTING;
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      assertEquals("连接中", text(activity, R.id.connection));
      // The static holder is put back to DISCONNECTED, so the click further down starts from a
      // disconnected state.
      ConnectionStateHolder.connectionState = ConnectionState.DISCONNECTED;
      assertEquals("v2.053, stand-in core 1.0 Test", text(activity, R.id.core_version));
      int[] buttons = {R.id.btnTrojan, R.id.btnVlessWs, R.id.btnVmessKcp};
      String[] templates = {"trojan.json", "vless_ws.json", "vmess_kcp.json"};
      // Each button in turn must fill the config view with the exact text of the asset at the same
      // index.
      for (int i = 0; i < buttons.length; i++) {
         click(activity, buttons[i]);
         assertEquals(ProxyConfigUtil.readAsString(activity.getAssets().open(templates[i])), text(activity, R.id.v2ray_json_config));
      }
      until(() -> "网络不通".equals(text(activity, R.id.server_delay)));

      click(activity, R.id.connection);
      assertEquals("已连接", text(activity, R.id.connection));
      assertEquals("连接时长 : 00:00:00", text(activity, R.id.connection_time));
      NetPingManager ping = MainActivity.getNetPingManager(activity);
      // Right after connecting, all three ping fields are still null.
      assertTrue(ping.task == null && ping.callback == null && ping.handlerThread == null);
      until(() -> text(activity, R.id.server_delay).startsWith("服务器延迟 : "));

      // Port 0 lets the system pick a free port, the backlog is 1 and the socket binds to loopback
      // only, so the delay check can only reach this socket.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         ((TextView) activity.findViewById(R.id.v2ray_json_config)).setText(
               "{\"outbounds\":[{\"settings\":{\"servers\":[{\"address\":\"127.0.0.1\",\"port\":" + server.getLocalPort() + "}]}}]}");
         activity.findViewById(R.id.server_delay).performClick();
         // The measuring label appears at once after the click, and a number of milliseconds
         // replaces it later.
         assertEquals("服务器延迟 : measuring...", text(activity, R.id.server_delay));
         until(() -> text(activity, R.id.server_delay).matches("服务器延迟 : \\d+"));
      }
      // A server whose accept queue is full takes no connect: the screen waits, not the UI thread.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()); Socket first = new Socket(); Socket second = new Socket()) {
         // Two connects that are never accepted fill the backlog of 1.
         first.connect(server.getLocalSocketAddress());
         second.connect(server.getLocalSocketAddress());
         ((TextView) activity.findViewById(R.id.v2ray_json_config)).setText(
               "{\"outbounds\":[{\"settings\":{\"servers\":[{\"address\":\"127.0.0.1\",\"port\":" + server.getLocalPort() + "}]}}]}");
         click(activity, R.id.server_delay);
         assertEquals("服务器延迟 : measuring...", text(activity, R.id.server_delay));
         // A delay of -1 is awaited while the main looper keeps running, so it must come back from
         // off the UI thread.
         until(() -> "服务器延迟 : -1".equals(text(activity, R.id.server_delay)));
      }
      // A second click on the connection button disconnects and leaves the shared static state at
      // DISCONNECTED.
      click(activity, R.id.connection);
      assertEquals("连接已断开", text(activity, R.id.connection));
      assertEquals(ConnectionState.DISCONNECTED, ConnectionStateHolder.connectionState);
   }

   @Test
   public void pingRoundStopsAfterTwoRefusedConnectsInARow() {
      // The test hosts file gives the relay one loopback address with nothing on port 80.
      NetPingManager manager = new NetPingManager(RuntimeEnvironment.getApplication(), "line01.relay.example", null);
      // Message what 0 is handled at once on this thread, so the assertions below see the finished
      // round.
      new PingHandler(manager, getMainLooper(), 1).handleMessage(Message.obtain(null, 0));
      assertEquals("127.0.0.1", manager.result.get(0));
      // Four delay slots: the first two refused connects record -2, and the last two stay at their
      // default 0 because the round stops.
      assertArrayEquals(new long[] {-2, -2, 0, 0}, manager.delay);
      assertEquals(1000, manager.connectTimeout);
   }
}
