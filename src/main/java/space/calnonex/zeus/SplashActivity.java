package space.calnonex.zeus;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.AppInfo;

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
    final CountDownTimer countDownTimer =
        new CountDownTimer(seconds * 1000, 1000) {

          @Override
          public void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds: 2500 ms left gives 3, 999 ms gives 1, and exactly 2000
            // ms gives 3, not 2.
            secondsRemaining = ((millisUntilFinished / 1000) + 1);
          }

          @Override
          public void onFinish() {
              startMainActivity();
          }
        };
    countDownTimer.start();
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
