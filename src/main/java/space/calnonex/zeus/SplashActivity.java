package space.calnonex.zeus;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import appinfo.AppInfo;

/**
 * Launch screen. It shows the app version, waits COUNTER_TIME seconds, then opens IndexActivity
 * and closes itself.
 */
public class SplashActivity extends AppCompatActivity {

  private static final String LOG_TAG = "SplashActivity";

  // Countdown time = 3 sec.
  private static final long COUNTER_TIME = 3;

  private TextView counterTextView;
  private long secondsRemaining;
  private CountDownTimer countDownTimer;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any findViewById, or the lookup returns null.
    setContentView(R.layout.activity_splash);
    // Bind view components
    counterTextView = findViewById(R.id.timer);

    // Get version info
    counterTextView.setText("v"+ AppInfo.getVersionName(this.getApplicationContext()) + " Loding");

    // Setup a new CountDownTimer for 3 seconds
    createTimer(COUNTER_TIME);
  }

  /**
   * Create the countdown timer, which counts down to zero and then starts the main activity.
   *
   * @param seconds the number of seconds that the countdown runs
   */
  private void createTimer(long seconds) {
    // Runs for seconds * 1000 ms with a tick every 1000 ms. For COUNTER_TIME 3 that is 3000 ms, so
    // onFinish comes after about three seconds.
    countDownTimer = new SplashCountDownTimer(this, seconds * 1000);
    countDownTimer.start();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A splash left by Back or rebuilt on rotation opens nothing; a rebuilt one counts anew.
    countDownTimer.cancel();
  }

  public static long getSecondsRemaining(SplashActivity activity) {
    return activity.secondsRemaining;
  }

  public static void setSecondsRemaining(SplashActivity activity, long secondsRemaining) {
    activity.secondsRemaining = secondsRemaining;
  }

  public static TextView getCounterTextView(SplashActivity activity) {
    return activity.counterTextView;
  }

  /** Start the IndexActivity. */
  public void startMainActivity() {
    Intent intent = new Intent(this, IndexActivity.class);
    startActivity(intent);
    // finish() takes the splash off the back stack, so Back from IndexActivity does not return
    // here and restart the countdown.
    finish();
  }
}
