/*
 * Counts down the splash screen, showing the version and the remaining seconds on each tick. When
 * the countdown finishes, it tries to show the app-open ad and moves on to the main activity. If
 * the application is not a MainApplication, or anything throws, the main activity starts directly.
 */
package space.calnonex.zeus;

import android.app.Application;
import android.os.CountDownTimer;

import appinfo.AppInfo;

public final class SplashCountDownTimer extends CountDownTimer {
   public final SplashActivity activity;

   public SplashCountDownTimer(SplashActivity activity, long millisInFuture) {
      // Ticks every 1000 ms.
      super(millisInFuture, 1000L);
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      SplashActivity activity = this.activity;
      SplashActivity.setSecondsRemaining(activity, 0L);
      SplashActivity.getCounterTextView(activity)
              .setText("v" + AppInfo.getVersionName(activity.getApplicationContext()) + " " + activity.getString(R.string.open_msg2));

      try {
         Application application = activity.getApplication();
         if (application instanceof MainApplication) {
            ((MainApplication) application).showAdIfAvailable(activity, new PingCallback(this));
         } else {
            activity.startMainActivity();
         }
      } catch (Exception e) {
         activity.startMainActivity();
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Integer division truncates, so adding 1 rounds up: 2500 ms left shows 3 and 999 ms shows
      // 1.
      long seconds = millisUntilFinished / 1000L + 1L;
      SplashActivity activity = this.activity;
      SplashActivity.setSecondsRemaining(activity, seconds);
      SplashActivity.getCounterTextView(activity)
              .setText("v" + AppInfo.getVersionName(activity.getApplicationContext()) + " " + activity.getString(R.string.open_msg1) + SplashActivity.getSecondsRemaining(activity));
   }
}
