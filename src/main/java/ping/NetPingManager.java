package ping;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import app.ping.PingHandler;
import space.calnonex.zeus.PingCallback;

/**
 * Pings one host once a second on its own thread; PingHandler runs each round and reports the
 * average delay, or no network, to callback.
 */
public final class NetPingManager {
   public final String ip;
   public final ConnectivityManager connectivityManager;
   public PingCallback callback;
   // the host while the loop runs; clearing it stops the next round
   public String task;
   public ArrayList<String> result = new ArrayList<>();
   public InetAddress[] inetAddresses;
   public final long[] delay = new long[4];
   public int connectTimeout = 1000;
   public HandlerThread handlerThread;
   public Handler handler;

   public NetPingManager(Context context, String ip, PingCallback callback) {
      this.ip = ip;
      this.callback = callback;
      this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
   }

   /**
    * Starts the ping thread and its first round.
    */
   public void start() {
      handlerThread = new HandlerThread("NetPingManager");
      handlerThread.start();
      handler = new PingHandler(this, handlerThread.getLooper(), 1);
      task = ip;
      handler.sendEmptyMessage(0);
   }

   /**
    * Resolves host: "useTime" holds the lookup's milliseconds as text, "remoteInet" the addresses,
    * or null when the name does not resolve.
    */
   public static HashMap<String, Object> InternetIP(String host) {
      long start = System.currentTimeMillis();
      InetAddress[] addresses;
      try {
         addresses = InetAddress.getAllByName(host);
      } catch (UnknownHostException e) {
         addresses = null;
      }
      HashMap<String, Object> map = new HashMap<>();
      map.put("useTime", String.valueOf(System.currentTimeMillis() - start));
      map.put("remoteInet", addresses);
      return map;
   }
}
