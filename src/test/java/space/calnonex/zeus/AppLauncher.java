/*
 * Runs the app screen by screen under Robolectric and prints each screen's visible text whenever
 * it changes. main runs the launch test through JUnit; launch builds each activity, idles its
 * looper while printing its window and open dialogs, then moves to the activity it started next,
 * ending when none was started.
 */
package space.calnonex.zeus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the host's part for the README's start command: the process's startup provider, the first
 * activity (SplashActivity, or the one the property zeus.launch names), the main looper for a few
 * seconds per screen, the next activity the app starts; prints what each screen shows as it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
   /**
    * Each failure's stack trace is printed, and the exit code is 0 only if every test passed.
    */
   public static void main(String[] args) {
      Result result = JUnitCore.runClasses(AppLauncher.class);
      result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   @Test
   public void launch() throws Exception {
      Robolectric.setupContentProvider(InitializationProvider.class);
      // Without the zeus.launch property this loads space.calnonex.zeus.SplashActivity; a class
      // that is not an Activity throws ClassCastException from asSubclass.
      Activity activity = Robolectric.buildActivity(Class.forName("space.calnonex.zeus." + System.getProperty("zeus.launch", "SplashActivity")).asSubclass(Activity.class)).setup().get();
      while (activity != null) {
         String shown = "";
         // Sixty steps of 100 ms looper time, about six seconds per screen; the 50 ms real sleep
         // gives other threads time to post results to the looper.
         for (int i = 0; i < 60; i++) {
            String screen = activity.getClass().getSimpleName() + ":" + texts(activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
               if (dialog.isShowing()) {
                  screen += "\n  dialog:" + texts(dialog.getWindow().getDecorView());
               }
            }
            if (!screen.equals(shown)) {
               System.out.println(shown = screen);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
         }
         Intent next = shadowOf(activity).getNextStartedActivity();
         // An intent with no component, such as an implicit browser view, ends the walk just as no
         // intent does.
         activity = next == null || next.getComponent() == null ? null
               : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      }
   }

   /**
    * Visible TextViews are collected depth first as " [text]" with newlines turned to spaces;
    * hidden subtrees and empty texts add nothing.
    */
   private static String texts(View view) {
      if (view.getVisibility() != View.VISIBLE) {
         return "";
      }
      if (view instanceof TextView) {
         CharSequence text = ((TextView) view).getText();
         return text.length() == 0 ? "" : " [" + text.toString().replace('\n', ' ') + "]";
      }
      StringBuilder out = new StringBuilder();
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
         }
      }
      return out.toString();
   }
}
