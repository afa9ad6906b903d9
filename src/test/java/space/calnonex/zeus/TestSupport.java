package space.calnonex.zeus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * What the tests share: the server stand-in with the example files, waiting on the main looper,
 * and finding views by text.
 */
final class TestSupport {
   static final Path LINES = Path.of("stubs/server/lines.json");
   static final Path VERSION = Path.of("stubs/server/version.json");
   private static StandInServer server;

   /** Starts the server stand-in once and points the app at it. */
   static void serve() throws IOException {
      if (server == null) {
         server = new StandInServer(0, LINES, VERSION);
         server.start();
      }
      System.setProperty("zeus.server", "http://127.0.0.1:" + server.getPort() + "/");
   }

   /** Runs the main looper until condition holds; replies of the network come in meanwhile. */
   static void until(BooleanSupplier condition) throws InterruptedException {
      for (int i = 0; i < 500; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         if (condition.getAsBoolean()) {
            return;
         }
         Thread.sleep(20);
      }
      fail("condition not met in 10 s");
   }

   /**
    * The main screen once both line fetches and the update check have come back (no reply is left
    * to reach a later test), with the activities it started at its start taken.
    */
   static IndexActivity index() throws Exception {
      serve();
      return settle(Robolectric.buildActivity(IndexActivity.class).setup().get());
   }

   static IndexActivity settle(IndexActivity activity) throws InterruptedException {
      until(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog && fetched());
      shadowOf(activity).clearNextStartedActivities();
      return activity;
   }

   /** No line fetch is under way: each shows a tip dialog until its reply. */
   static boolean fetched() {
      return ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof QMUITipDialog && dialog.isShowing());
   }

   static void click(android.app.Activity activity, int id) {
      activity.findViewById(id).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** The first view under root that shows text, or null. */
   static TextView find(View root, CharSequence text) {
      if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
         return (TextView) root;
      }
      if (root instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
