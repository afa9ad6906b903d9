/*
 * Serves two unrelated callers through one target field, which each method casts to the type it
 * expects. Ping results are sent to the MainActivity reached through a PingRunnable as handler
 * messages, while onComplete starts the main activity for a SplashCountDownTimer.
 */
package space.calnonex.zeus;

import android.os.Message;

import net.PingRunnable;

public final class PingCallback implements AdFinishListener {
   // a PingRunnable for the ping results, a SplashCountDownTimer for onComplete
   public final Object target;

   /**
    * Calling a method whose cast doesn't match the target's actual type throws ClassCastException.
    */
   public PingCallback(Object target) {
      this.target = target;
   }

   public void onPingFailed() {
      System.out.println("网络不通");
      ((MainActivity) ((PingRunnable) this.target).activity).pingHandler.sendEmptyMessage(1);
   }

   @Override
   public void onComplete() {
      ((SplashCountDownTimer) this.target).activity.startMainActivity();
   }

   public void onPingResult(long delay) {
      System.out.println("延迟：" + delay + "ms");
      PingRunnable runnable = (PingRunnable) this.target;
      ((MainActivity) runnable.activity).pingHandler.sendEmptyMessage(0);
      // A new Message has what 0, so a success sends an empty message 0 followed by a message 0
      // whose obj holds the delay text, for example "42" for 42 ms.
      Message message = new Message();
      message.obj = "" + delay;
      ((MainActivity) runnable.activity).pingHandler.sendMessage(message);
   }
}
