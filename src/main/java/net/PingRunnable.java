package net;

import android.app.Activity;

import ping.NetPingManager;
import space.calnonex.zeus.MainActivity;
import space.calnonex.zeus.PingCallback;

/**
 * Starts the ping of one host for the test console and hands its manager to the activity.
 */
public final class PingRunnable implements Runnable {
   public final int kind;
   public final Activity activity;
   public final String host;

   public PingRunnable(int kind, MainActivity activity, String host) {
      this.kind = kind;
      this.activity = activity;
      this.host = host;
   }

   @Override
   public final void run() {
      NetPingManager manager = new NetPingManager(activity, host, new PingCallback(this));
      MainActivity.setNetPingManager((MainActivity) activity, manager);
      manager.start();
   }
}
