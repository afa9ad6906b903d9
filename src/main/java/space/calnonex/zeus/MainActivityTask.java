/*
 * Runnable that forwards to MainActivity's server-delay routines. Action 0 updates the delay and
 * any other value refreshes it.
 */
package space.calnonex.zeus;

public final class MainActivityTask implements Runnable {
   public final int action;
   public final MainActivity activity;

   public MainActivityTask(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.action) {
      case 0:
         MainActivity.dispatchUpdateServerDelay(this.activity);
         return;
      default:
         MainActivity.dispatchRefreshServerDelay(this.activity);
         return;
      }
   }
}
