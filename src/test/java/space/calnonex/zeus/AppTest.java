/*
 * Tests the splash and main screens under Robolectric: countdown, line fetch and cache, refresh
 * limits, connect and disconnect, status broadcasts and the status receiver, the update dialog,
 * about page, menu sheet, banner cooldown, app-open ads, back-to-exit, refused consent and
 * permission, and retries of the line reply. Most tests start from TestSupport.index() and wait
 * with until. Each test first resets the static connection state, because that field outlives a
 * single test.
 */
package space.calnonex.zeus;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static space.calnonex.zeus.TestSupport.click;
import static space.calnonex.zeus.TestSupport.find;
import static space.calnonex.zeus.TestSupport.index;
import static space.calnonex.zeus.TestSupport.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mmkv.MMKV;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import app.http.ConnectionState;
import app.http.ConnectionStateHolder;
import space.calnonex.zeus.model.LineEntity;

/**
 * The app from its launcher activity and main screen, with the server stand-in: one test a job,
 * then the rules the main screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
   /**
    * ConnectionStateHolder.connectionState is static; a test that sets CONNECTED would otherwise
    * leave the next test connected and change what its clicks do.
    */
   @Before
   public void disconnected() {
      ConnectionStateHolder.connectionState = ConnectionState.DISCONNECTED;
   }

   /**
    * The text of the newest toast Robolectric has recorded; tests call ShadowToast.reset when an
    * older toast could be mistaken for a new one.
    */
   private static String toast() {
      return ShadowToast.getTextOfLatestToast();
   }

   /**
    * Builds the core's status broadcast, addressed to the app's package, with only the state,
    * duration and downloaded traffic; the speed and upload extras are left out.
    */
   private static Intent status(ConnectionState state, String duration, String traffic) {
      return new Intent("V2RAY_SERVICE_STATICS_INTENT").setPackage("space.calnonex.zeus")
            .putExtra("CONNECTION_STATE_EXTRA", state).putExtra("SERVICE_DURATION_EXTRA", duration)
            .putExtra("DOWNLOADED_TRAFFIC_EXTRA", traffic);
   }

   @Test
   public void splashCountsDownThenOpensTheMainScreen() {
      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      TextView timer = splash.findViewById(R.id.timer);
      // The timer starts with "v1.0 ", the first message and 3, the first count of the countdown.
      assertEquals("v1.0 " + splash.getString(R.string.open_msg1) + 3, timer.getText().toString());
      // After three seconds of looper time the second message shows, the main screen has been
      // started and the splash is finishing.
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertEquals("v1.0 " + splash.getString(R.string.open_msg2), timer.getText().toString());
      assertEquals(IndexActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
      assertTrue(splash.isFinishing());
      // A splash destroyed before its countdown ends must start nothing, even once the same three
      // seconds have passed.
      Activity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertNull(shadowOf(left).getNextStartedActivity());
   }

   @Test
   public void mainScreenShowsAFreeLineFromTheServerAndCachesTheList() throws Exception {
      IndexActivity activity = index();
      // The screen shows the first free line of the reply.
      assertEquals("香港 01", IndexActivity.getLineTxt(activity).getText().toString());
      List<LineEntity> vip = IndexActivity.getVipLineList(activity);
      assertFalse(vip.isEmpty());
      // Every VIP line is expected to carry this one name, so a free line mixed into the VIP list
      // would fail here.
      for (LineEntity line : vip) {
         assertEquals("日本 VIP", line.getServer_name());
      }
      MMKV mmkv = IndexActivity.getMmkv(activity);
      // The reply text is cached unchanged under line_data, and syn_time holds a positive time.
      assertEquals(Files.readString(TestSupport.LINES), mmkv.getString("line_data", ""));
      assertTrue(mmkv.getLong("syn_time", 0) > 0);
   }

   @Test
   public void withNoServerTheLineFetchStopsAfterThreeAddressesAndConnectOnlyWarns() throws Exception {
      int closed;
      // Binding to port 0 picks a free port; closing the socket at once leaves an address where
      // connections are refused.
      try (ServerSocket socket = new ServerSocket(0)) {
         closed = socket.getLocalPort();
      }
      // The refused address is handed to the app through the zeus.server system property before
      // the activity is built.
      System.setProperty("zeus.server", "http://127.0.0.1:" + closed + "/");
      IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
      shadowOf(activity).clearNextStartedActivities();
      String noLine = activity.getString(R.string.index_lbl_13);
      // The fetch has given up once lineEnable shows index_lbl_13 and every dialog, the loading
      // one included, has closed.
      until(() -> noLine.contentEquals(IndexActivity.getLineEnable(activity).getText()));
      until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
      // num is back at 0 after the last failed attempt.
      assertEquals(0, IndexActivity.getNum(activity));
      // With no line, a connect click only toasts index_lbl_13 and the state stays DISCONNECTED.
      click(activity, R.id.linearLayout);
      assertEquals(noLine, toast());
      assertEquals(ConnectionState.DISCONNECTED, ConnectionStateHolder.connectionState);
   }

   @Test
   public void refreshReadsTheCacheAtMostEveryThreeSecondsAndNotWhileConnected() throws Exception {
      IndexActivity activity = index();
      // A cache of one free line, so a refresh that reads the cache shows that line's name.
      IndexActivity.getMmkv(activity).putString("line_data", "[{\"server_name\":\"缓存线路\",\"server_lv\":1,\"server_type\":\"vless\",\"server_address\":\"127.0.0.1\",\"server_port\":1,\"server_id\":\"x\"}]");
      // The current refresh interstitial is kept so the test can check that a refresh replaces it.
      Object interstitial = IndexActivity.getAdRefresh(activity);
      click(activity, R.id.layout_right);
      assertEquals("缓存线路", IndexActivity.getLineTxt(activity).getText().toString());
      assertEquals(activity.getString(R.string.index_lbl_10), toast());
      assertNotNull(IndexActivity.getAdRefresh(activity));
      assertNotEquals(interstitial, IndexActivity.getAdRefresh(activity));
      // A second click within three seconds is refused with index_lbl_9.
      click(activity, R.id.layout_right);
      assertEquals(activity.getString(R.string.index_lbl_9), toast());
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
      // With the state CONNECTED, a refresh is refused with index_lbl_5.
      ConnectionStateHolder.connectionState = ConnectionState.CONNECTED;
      click(activity, R.id.layout_right);
      assertEquals(activity.getString(R.string.index_lbl_5), toast());
   }

   @Test
   public void refreshWithABadCacheFetchesTheLinesFromTheServer() throws Exception {
      IndexActivity activity = index();
      // Cache text that is not a JSON list makes the refresh ask the server; the line text is
      // cleared first so until can tell when the reply has arrived.
      IndexActivity.getMmkv(activity).putString("line_data", "{bad");
      IndexActivity.getLineTxt(activity).setText("");
      click(activity, R.id.layout_right);
      until(() -> IndexActivity.getLineTxt(activity).length() > 0);
      assertEquals("香港 01", IndexActivity.getLineTxt(activity).getText().toString());
   }

   @Test
   public void connectButtonAsksForNotificationsThenStartsAndStopsTheCoreWithInterstitials() throws Exception {
      IndexActivity activity = index();
      // Without POST_NOTIFICATIONS granted, the first click toasts index_lbl_14 and opens the
      // app's settings page instead of connecting.
      click(activity, R.id.linearLayout);
      assertEquals(activity.getString(R.string.index_lbl_14), toast());
      assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

      shadowOf(activity.getApplication()).grantPermissions(POST_NOTIFICATIONS);
      Object open = IndexActivity.getAdOpen(activity);
      // With the permission granted, one click connects: state CONNECTED, the button text changed,
      // the loading dialog closed, a success toast, OPENNUM counted to 1 and adOpen replaced.
      click(activity, R.id.linearLayout);
      assertEquals(ConnectionState.CONNECTED, ConnectionStateHolder.connectionState);
      assertEquals(activity.getString(2131755059), IndexActivity.getLineState(activity).getText().toString());
      assertFalse(IndexActivity.getLodDialog(activity).isShowing());
      assertEquals(activity.getString(R.string.wait_succ), toast());
      assertEquals(1, IndexActivity.getMmkv(activity).getInt("OPENNUM", 0));
      assertNotEquals(open, IndexActivity.getAdOpen(activity));

      Object close = IndexActivity.getAdClose(activity);
      // A second click disconnects and replaces adClose.
      click(activity, R.id.linearLayout);
      assertEquals(ConnectionState.DISCONNECTED, ConnectionStateHolder.connectionState);
      assertEquals(activity.getString(2131755057), IndexActivity.getLineState(activity).getText().toString());
      assertNotEquals(close, IndexActivity.getAdClose(activity));
   }

   @Test
   public void statusBroadcastsChangeTheConnectButton() throws Exception {
      IndexActivity activity = index();
      // sendBroadcast only queues delivery; idling the main looper runs the registered receiver.
      activity.sendBroadcast(status(ConnectionState.CONNECTED, "00:00:05", "1.5 KB"));
      shadowOf(getMainLooper()).idle();
      assertEquals(activity.getString(2131755059), IndexActivity.getLineState(activity).getText().toString());
      assertEquals(activity.getColor(2131099872), ((ColorDrawable) IndexActivity.getLinearLayout(activity).getBackground()).getColor());
      // pingText1 shows the duration extra while connected and is cleared once the state turns
      // DISCONNECTED.
      assertEquals("00:00:05", IndexActivity.getPingText1(activity).getText().toString());
      activity.sendBroadcast(status(ConnectionState.DISCONNECTED, "00:00:00", "0.0 B"));
      shadowOf(getMainLooper()).idle();
      assertEquals(activity.getString(2131755057), IndexActivity.getLineState(activity).getText().toString());
      assertEquals(activity.getColor(2131100636), ((ColorDrawable) IndexActivity.getLinearLayout(activity).getBackground()).getColor());
      assertEquals(activity.getString(2131755129), IndexActivity.getLineEnable(activity).getText().toString());
      assertEquals("", IndexActivity.getPingText1(activity).getText().toString());
   }

   @Test
   public void statusReceiverActsOnTheFirstBroadcastOfAStateCountsMinutesAndStopsAfterAnHour() throws Exception {
      IndexActivity activity = index();
      ConnectionStateReceiver receiver = new ConnectionStateReceiver(activity);
      // The toast count starts at zero, so only this receiver's toasts are counted.
      ShadowToast.reset();
      // Sixty-one CONNECTED broadcasts in a row give a single toast, from the first of the run,
      // and TIMELONG is left at 1.
      for (int i = 0; i <= 60; i++) {
         receiver.onReceive(activity, status(ConnectionState.CONNECTED, "00:00:01", "0.0 B"));
      }
      assertEquals(1, ShadowToast.shownToastCount());
      assertEquals(1, IndexActivity.getMmkv(activity).getLong("TIMELONG", 0));
      // With connectedSeconds at 3600, one hour, the next CONNECTED broadcast ends the connection
      // and the state drops to DISCONNECTED.
      receiver.connectedSeconds = 3600;
      ConnectionStateHolder.connectionState = ConnectionState.CONNECTED;
      receiver.onReceive(activity, status(ConnectionState.CONNECTED, "01:00:00", "0.0 B"));
      assertEquals(ConnectionState.DISCONNECTED, ConnectionStateHolder.connectionState);
      IndexActivity.getLineEnable(activity).setText("");
      // Two DISCONNECTED broadcasts reset connectedSeconds to 0, leave disconnectCount at 2 and
      // restore the lineEnable text cleared just before.
      receiver.onReceive(activity, status(ConnectionState.DISCONNECTED, "", "0.0 B"));
      receiver.onReceive(activity, status(ConnectionState.DISCONNECTED, "", "0.0 B"));
      assertEquals(0, receiver.connectedSeconds);
      assertEquals(2, receiver.disconnectCount);
      assertEquals(activity.getString(2131755129), IndexActivity.getLineEnable(activity).getText().toString());
      // An intent with no extras is expected to throw NullPointerException from the receiver.
      assertThrows(NullPointerException.class, () -> receiver.onReceive(activity, new Intent()));
   }

   @Test
   public void newerVersionBringsUpTheUpdateDialogWhoseDownloadOpensTheUrl() throws Exception {
      IndexActivity activity = index();
      // The update check runs when the main screen opens; until waits for the QMUIDialog that a
      // newer version brings up.
      until(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
      Dialog dialog = ShadowDialog.getLatestDialog();
      View content = dialog.getWindow().getDecorView();
      assertTrue(dialog.isShowing());
      // The dialog's message is matched as index_tips_1 followed by the extra QMUI string that the
      // dialog appends to it.
      assertNotNull(find(content, activity.getString(R.string.index_tips_1) + activity.getString(R.string.qmui_tool_fixellipsize)));
      // The index_tips2 action closes the dialog and starts a view intent for the reply's download
      // URL.
      find(content, activity.getString(R.string.index_tips2)).performClick();
      assertFalse(dialog.isShowing());
      Intent download = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, download.getAction());
      assertEquals("https://download.example/zeus-2.apk", download.getDataString());
   }

   @Test
   public void updateReplyThatIsNotNewerOrFailedOnlyToastsAndCancelClosesTheDialog() throws Exception {
      IndexActivity activity = index();
      // A reply with code 1, and one whose ver_code of 1 is not newer, each end with the
      // index_lbl_31 toast.
      activity.commonAppUpdate("{\"code\":1}");
      assertEquals(activity.getString(R.string.index_lbl_31), toast());
      ShadowToast.reset();
      activity.commonAppUpdate("{\"code\":0,\"data\":{\"ver_code\":1,\"url\":\"u\",\"update_message\":\"m\"}}");
      assertEquals(activity.getString(R.string.index_lbl_31), toast());
      // ver_code 9 is newer, so the dialog opens; its index_tips1 action closes it and starts no
      // activity.
      activity.commonAppUpdate("{\"code\":0,\"data\":{\"ver_code\":9,\"url\":\"u\",\"update_message\":\"m\"}}");
      Dialog dialog = ShadowDialog.getLatestDialog();
      find(dialog.getWindow().getDecorView(), activity.getString(R.string.index_tips1)).performClick();
      assertFalse(dialog.isShowing());
      assertNull(shadowOf(activity).getNextStartedActivity());
   }

   @Test
   public void aboutIsRefusedWhileDisconnectedAndOpensTheBrowserWhenConnected() throws Exception {
      IndexActivity activity = index();
      // While disconnected, the about button only toasts index_lbl_30; once the state is CONNECTED
      // the same click starts a view intent.
      click(activity, R.id.layout_s1);
      assertEquals(activity.getString(R.string.index_lbl_30), toast());
      assertNull(shadowOf(activity).getNextStartedActivity());
      ConnectionStateHolder.connectionState = ConnectionState.CONNECTED;
      click(activity, R.id.layout_s1);
      assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
   }

   @Test
   public void menuSheetShowsThreeItemsAndAnItemOpensTheAboutPage() throws Exception {
      IndexActivity activity = index();
      click(activity, R.id.layout2);
      Dialog sheet = ShadowDialog.getLatestDialog();
      assertTrue(sheet instanceof QMUIBottomSheet && sheet.isShowing());
      View root = sheet.getWindow().getDecorView();
      // The sheet holds index_lbl_22, index_lbl_28 and index_lbl_27 formatted with the app name.
      for (int id : new int[] {R.string.index_lbl_22, R.string.index_lbl_28}) {
         assertNotNull(find(root, activity.getString(id)));
      }
      assertNotNull(find(root, activity.getString(R.string.index_lbl_27, activity.getString(R.string.app_name))));
      // MenuItemClickListener does not look at the position, so clicking index_lbl_28 closes the
      // sheet and opens the about page as any item would.
      find(root, activity.getString(R.string.index_lbl_28)).performClick();
      assertFalse(sheet.isShowing());
      assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
   }

   @Test
   @Config(qualifiers = "w400dp-h800dp-xxhdpi")
   public void bannerClickHidesBothBannersForThreeMinutes() throws Exception {
      IndexActivity activity = index();
      ViewGroup banner = activity.findViewById(R.id.ad_view_container);
      ViewGroup banner2 = activity.findViewById(R.id.ad_view_container2);
      // The second container holds one ad view, so the banners were laid out.
      assertEquals(1, banner2.getChildCount());
      // Clicking the first banner's ad hides its container, and checkAdAvailability then hides the
      // second one too.
      banner.getChildAt(0).performClick();
      assertEquals(View.GONE, banner.getVisibility());
      IndexActivity.invokeCheckAdAvailability(activity);
      assertEquals(View.GONE, banner2.getVisibility());
      // the app measures the cooldown in wall-clock time: the click is moved three minutes back
      activity.getSharedPreferences("AdClickPrefs", 0).edit().putLong("last_click_time", System.currentTimeMillis() - 180000).apply();
      // Running three minutes of looper tasks runs the cooldown check again, and it shows both
      // containers.
      shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
      assertEquals(View.VISIBLE, banner.getVisibility());
      assertEquals(View.VISIBLE, banner2.getVisibility());
   }

   @Test
   public void appOpenAdLoadsAndShowsWhenTheAppReturnsToTheForeground() {
      // Building the splash creates the application, so it can react to the process lifecycle
      // changes below.
      Robolectric.buildActivity(SplashActivity.class).setup();
      // Applications of earlier tests observe the process too, and run the same code.
      LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
      // Moving the process from CREATED to STARTED counts as a return to the foreground; the first
      // return loads an ad, logged under AppOpenAdManager.
      process.setCurrentState(Lifecycle.State.CREATED);
      process.setCurrentState(Lifecycle.State.STARTED);
      shadowOf(getMainLooper()).idle();
      assertTrue(appOpenLog().contains("onAdLoaded."));
      ShadowLog.clear();
      // The second return finds the loaded ad, and the log must show it as shown and then
      // dismissed.
      process.setCurrentState(Lifecycle.State.CREATED);
      process.setCurrentState(Lifecycle.State.STARTED);
      shadowOf(getMainLooper()).idle();
      assertTrue(appOpenLog().containsAll(List.of("Will show ad.", "onAdShowedFullScreenContent.", "onAdDismissedFullScreenContent.")));
      // The process is left CREATED, so the next test's move to STARTED is again a change of state
      // that observers are told about.
      process.setCurrentState(Lifecycle.State.CREATED);
   }

   /**
    * Only the message text of entries logged under the AppOpenAdManager tag, in order.
    */
   private static List<String> appOpenLog() {
      return ShadowLog.getLogsForTag("AppOpenAdManager").stream().map(item -> item.msg).toList();
   }

   @Test
   public void appOpenAdExpiresAfterFourHoursAndIsNotShownTwiceAtOnce() {
      Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
      AppOpenAdManager manager = new AppOpenAdManager();
      int[] completed = {0};
      manager.loadAd(activity);
      shadowOf(getMainLooper()).idle();
      Object first = manager.ad;
      // Moving loadTime back 14,400,000 ms, four hours, makes the ad stale: showAdIfAvailable
      // calls the completion once at once instead of showing, and a new ad is loaded.
      manager.loadTime -= 14400000L;
      manager.showAdIfAvailable(activity, () -> completed[0]++);
      assertEquals(1, completed[0]);
      shadowOf(getMainLooper()).idle();
      assertNotEquals(first, manager.ad);
      // While showing is set, a second request neither shows an ad nor calls the completion, so
      // completed stays 1.
      manager.showing = true;
      manager.showAdIfAvailable(activity, () -> completed[0]++);
      assertEquals(1, completed[0]);
   }

   @Test
   public void backTwiceWithinTwoSecondsStopsTheConnectionAndExits() throws Exception {
      IndexActivity activity = index();
      KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
      // The first back press is consumed and only toasts base_lbl_4.
      assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
      assertEquals(activity.getString(R.string.base_lbl_4), toast());
      assertFalse(activity.isFinishing());
      ConnectionStateHolder.connectionState = ConnectionState.CONNECTED;
      SecurityManager previous = System.getSecurityManager();
      // This SecurityManager allows everything except exit, which throws, so the System.exit of
      // the second press comes back as a SecurityException and does not end the test JVM.
      System.setSecurityManager(new SecurityManager() {
         @Override
         public void checkPermission(Permission permission) {
         }

         @Override
         public void checkExit(int status) {
            throw new SecurityException("exit " + status);
         }
      });
      try {
         assertThrows(SecurityException.class, () -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
      } finally {
         // The previous manager is put back even if the assertion fails, so later tests can exit
         // normally.
         System.setSecurityManager(previous);
      }
      // Before exiting, the second press had already finished the activity and set the state to
      // DISCONNECTED.
      assertTrue(activity.isFinishing());
      assertEquals(ConnectionState.DISCONNECTED, ConnectionStateHolder.connectionState);
   }

   @Test
   public void refusedVpnConsentAndNotificationPermissionAreToasted() throws Exception {
      // A non-null prepare result means VPN consent is needed, so the app starts that intent for a
      // result.
      ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
      TestSupport.serve();
      IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
      ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
      // Other activities may be started for a result first; they are skipped until the consent
      // intent comes up.
      while (!"android.net.vpn.PREPARE".equals(consent.intent.getAction())) {
         consent = shadowOf(activity).getNextStartedActivityForResult();
      }
      TestSupport.settle(activity);
      // Cancelling consent toasts index_lbl_3.
      shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
      assertEquals(activity.getString(R.string.index_lbl_3), toast());
      ShadowToast.reset();
      ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
      assertEquals(POST_NOTIFICATIONS, request.requestedPermissions[0]);
      // Denying POST_NOTIFICATIONS toasts index_lbl_14.
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
      assertEquals(activity.getString(R.string.index_lbl_14), toast());
   }

   @Test
   public void lineReplyWithoutCodeOrThatFailsToDecryptIsRetriedAndANonZeroCodeIsNot() throws Exception {
      IndexActivity activity = index();
      // A reply with no code, and one whose data does not decrypt, each count as a retry and raise
      // num from 0 to 1.
      for (String reply : new String[] {"{}", "{\"code\":0,\"data\":\"not encrypted\"}"}) {
         IndexActivity.setNum(activity, 0);
         new LineFetchCallback(activity, new QMUITipDialog.Builder(activity).create()).onSuccess(reply);
         assertEquals(1, IndexActivity.getNum(activity));
      }
      IndexActivity.setNum(activity, 0);
      // A non-zero code is a final answer: num stays 0 and nothing is retried.
      new LineFetchCallback(activity, new QMUITipDialog.Builder(activity).create()).onSuccess("{\"code\":2}");
      assertEquals(0, IndexActivity.getNum(activity));
      // The test waits until TestSupport.fetched holds before it sets num again, so the retries
      // started above do not run into the failure case.
      until(TestSupport::fetched);
      IndexActivity.setNum(activity, 2);
      // num counts attempts; at 2 a failure is the third and last, so num goes back to 0 and
      // lineEnable shows index_lbl_13.
      new LineFetchCallback(activity, new QMUITipDialog.Builder(activity).create()).onFailure();
      assertEquals(0, IndexActivity.getNum(activity));
      assertEquals(activity.getString(R.string.index_lbl_13), IndexActivity.getLineEnable(activity).getText().toString());
   }
}
