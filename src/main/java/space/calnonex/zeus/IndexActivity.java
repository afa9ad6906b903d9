/*
 * Drives the main screen of a proxy client: it shows the connection state, loads line data, starts
 * and stops the V2Ray service, and surrounds all of this with banner and interstitial ads and an
 * app update check. onCreate sets the order of work. It looks up the views, copies the protocol
 * templates from assets into MMKV, paints the top bar, loads line data, registers the status
 * receiver, asks for VPN and notification permission, sets up ads and checks for updates.
 * ConnectionStateHolder.connectionState is the shared state that decides what each tap does.
 * Helper objects are handed this activity, and the static accessors at the end expose its private
 * fields and methods to them.
 */
package space.calnonex.zeus;

import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.link.QMUILinkTouchMovementMethod;
import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView;
import com.qmuiteam.qmui.widget.dialog.ActionButtonClickListener;
import com.qmuiteam.qmui.widget.dialog.ActionSeparatorUpdater;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.SheetButtonClickListener;
import com.qmuiteam.qmui.widget.dialog.SheetItemClickForwarder;
import com.qmuiteam.qmui.widget.dialog.SheetLayoutManager;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.ConnectionState;
import app.http.ConnectionStateHolder;
import app.http.HttpUtils;
import res.ThemeAttrs;
import callbacks.AdCompletionCallback;
import appinfo.AppInfo;
import config.ProxyConfigUtil;
import v2ray.V2RayController;
import appconfig.AdUnitIds;
import common.CryptoUtil;
import border.BorderLayoutParams;
import border.ViewBorderHelper;
import skin.SkinApplier;
import skin.SkinBuilder;
import display.DensityUtil;
import space.calnonex.zeus.model.AppUpdateJson;
import space.calnonex.zeus.model.LineEntity;

public class IndexActivity extends AppCompatActivity {

    private static final String TAG = "IndexActivity";

    /**
     * Full V2Ray JSON for the chosen line. It is written from outside through setV2rayJsonConfig,
     * and connectClick will not start a connection while it is null or empty.
     */
    private String v2ray_json_config;
    private String offState="";

    /**
     * Default MMKV store. It is assigned first thing in onCreate, so every method that reads it
     * must run after that. It holds the open counter, cached line data, sync and update-check
     * timestamps and the six protocol templates.
     */
    private MMKV mmkv;
    /**
     * connectClick adds one to the count under this key on each connect attempt made from the
     * disconnected state.
     */
    private final String OPEN_NUM = "OPENNUM";
    private final String TIME_LONG = "TIMELONG";
    private final String OPEN_TIME = "OPENTIME";
    /**
     * The last banner click time is kept in plain SharedPreferences rather than MMKV. Banners stay
     * hidden for CLICK_INTERVAL after a click, which is 3 minutes, or 180000 ms.
     */
    private static final String PREF_NAME = "AdClickPrefs";
    private final static String LAST_CLICK_TIME = "last_click_time";
    private static final long CLICK_INTERVAL = TimeUnit.MINUTES.toMillis(3);

    /**
     * Passed as the test URL argument of V2RayController.start.
     */
    private  static final String CONNECTION_TEST_URL= "";
    /**
     * Each of these is decrypted once, when the class is initialised. ABOUT_URL is handed out
     * through getAboutUrl, and UPDATE_URL is the target of the request sent by checkVerison.
     */
    private  static final String ABOUT_URL=CryptoUtil.decrypt("");
    private  static final String ABOUT_EN_URL=CryptoUtil.decrypt("");
    private  static final String UPDATE_URL=CryptoUtil.decrypt("");


    private   ArrayList<String> banApps =new ArrayList<>();

    /**
     * Receiver for V2RAY_SERVICE_STATICS_INTENT broadcasts. onStatusChanged creates and registers
     * it, and onDestroy unregisters it. onStatusChanged must therefore run only once per activity:
     * a second call would replace this reference, and onDestroy could then unregister only the
     * newer receiver.
     */
    private BroadcastReceiver v2rayBroadCastReceiver;
    /**
     * Loading dialog shown while a connection starts. It is replaced on every connect, and
     * getLodDialog lets code outside connectClick reach the current one.
     */
    private QMUITipDialog lodDialog;

    private  NotificationManager mNotificationManager;
    private Notification mNotification;

    private int mRadius ;

    /**
     * Connect panel. Its colour, label and enabled state follow the connection state, and a tap on
     * it goes to ClickDispatcher with index 3.
     */
    private QMUILinearLayout linearLayout;
    private TextView lineState,lineEnable,pingText,pingText1,lineTxt;
    private LinearLayout layoutRight;
    private LinearLayout layoutS1;
    private LinearLayout layout2;
    /**
     * Theme style used for the QMUIDialog that commonAppUpdate builds.
     */
    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    /**
     * Hosts for the two banners. The second container gets a banner only on displays at least 2208
     * pixels tall; see initAds.
     */
    private FrameLayout adContainerView,adContainerView2;
    /**
     * Interstitials for connect, disconnect and refresh. Each stays null until a loaded ad is
     * stored through its setter. The tap handlers show the ad when it is present and request a new
     * load when it is null.
     */
    private InterstitialAd adopen,adclose,adrefresh;
    private  AdView adView,adView2;
    /**
     * Position in the three-entry URL list of getProxyUrl. The value 3 means every entry has been
     * tried.
     */
    private  int num = 0;
    /**
     * Only initialised in this class; getVipLineList hands out this same list object.
     */
    private List<LineEntity> vipLineList = new ArrayList<>();
    /**
     * Launcher for the system VPN consent screen, which onCreate starts. registerForActivityResult
     * has to be called before the activity starts, which a field initialiser guarantees. Its
     * handler is built with code 0, while requestPermissionLauncher uses code 1.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),

                    new ActivityResultHandler(this, 0));

    /**
     * Shows or hides both banner containers based on the stored click time. Example: a click at
     * time t and a check at t+60000 ms gives 60000 < 180000, so both containers are hidden and a
     * recheck is posted 180000-60000 = 120000 ms later. At t+180000 the else branch shows them
     * again. A stored 0 means there has been no click, and the banners show.
     */
    private void checkAdAvailability() {
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long lastClickTime = prefs.getLong(LAST_CLICK_TIME, 0);
        long currentTime = System.currentTimeMillis();

        if (lastClickTime > 0 && currentTime - lastClickTime < CLICK_INTERVAL) {
            // 广告不可用
            adContainerView.setVisibility(View.GONE);
            adContainerView2.setVisibility(View.GONE);
            // 设置定时器恢复广告
            new Handler().postDelayed(this::checkAdAvailability, CLICK_INTERVAL - (currentTime - lastClickTime));
        } else {
            // 广告可用
            adContainerView.setVisibility(View.VISIBLE);
            adContainerView2.setVisibility(View.VISIBLE);
        }
    }
    private String formatTime(long millis) {
        return String.format("",
                TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }

    /**
     * The anchored adaptive banner API takes a width in dp. The width is the container's pixel
     * width, or the screen width when the container has not been laid out yet and reports 0,
     * divided by the density. Example: 1080 px at density 2.75 is 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Same width calculation as getAdSize, but for the second container, so each banner is sized
     * to its own host.
     */
    private AdSize getAdSize2() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView2.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Time of the last back press that showed the exit hint; onKeyDown compares against it.
     */
    private long exitTime = 0;
    /**
     * Requests line data from the URL list entry at num and shows a loading tip meanwhile. This
     * method never dismisses the tip; the dialog and the activity are both passed to
     * LineFetchCallback. Code outside can move num on through setNum and then call
     * invokeGetProxyUrl to try another entry.
     */
    private void getProxyUrl(){
        String[] urlList={
                "",
                "",
                "",
        };

        // When num reaches 3, every entry has been tried. num goes back to 0 and lineEnable shows
        // the no-line text, and no tip or request is made. num must stay between 0 and 3, because
        // any value below 3 is used as an index into the three-entry array.
        if(num ==3){
            num=0;
            lineEnable.setText(getString(R.string.index_lbl_13));
            return;
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.iconType = 1;
        builder.tipWord = getString(R.string.index_lbl_12);
        QMUITipDialog tipDialog =builder.create();
        tipDialog.show();

        // The URL is decrypted only at the moment it is used, so only the entry chosen by num is
        // decoded on each call.
        String url = CryptoUtil.decrypt(urlList[num]);

        // Look up the name of the current process
        Context applicationContext = getApplicationContext();
        // Finds this process's name by matching our pid against the running processes, and sends
        // it with the request. If no entry matches, an empty string is sent.
        int myPid = android.os.Process.myPid();
        String processName = "";
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }

        HttpUtils.sendSignedRequest(url,processName.replaceAll(".debug", ""),new LineFetchCallback(IndexActivity.this,tipDialog));

    }

    /**
     * Stores the click time, hides only the first banner container and posts checkAdAvailability
     * after the full three minutes. By then the interval has passed, so that check shows both
     * containers again. The second container stays visible until a later check runs.
     */
    private void handleAdClick() {
        // 记录点击时间
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(LAST_CLICK_TIME, System.currentTimeMillis()).apply();

        // 隐藏广告并启动冷却
        adContainerView.setVisibility(View.GONE);
        new Handler().postDelayed(this::checkAdAvailability, CLICK_INTERVAL);
    }


    /**
     * Styles the connect panel. The same mRadius value goes to the layout and to its border
     * helper, which keeps its own hideRadiusSide setting. The shadow is opaque blue, with an
     * elevation of 30 dp converted to pixels for the current density and a shadow alpha of 1.
     */
    private  void  initLayout(){
        mRadius=-2;
        linearLayout.setRadius(mRadius);
        linearLayout.setShadowColor(0xFF0000FF);
        ViewBorderHelper layoutHelper = linearLayout.borderHelper;
        layoutHelper.setRadiusAndShadow(mRadius, layoutHelper.hideRadiusSide, DensityUtil.dpToPx(this, 30), 1f);

    }

    /**
     * Paints the connect panel from the shared connection state, then loads line data: CONNECTED
     * reuses the cache through localProxyUrl, and any other state fetches fresh data through
     * getProxyUrl. Finally it sets click listeners on the four tappable areas. All four are
     * ClickDispatcher instances that differ only in the index passed, 0 to 3.
     */
    private  void  initTopBar(){
        switch (ConnectionStateHolder.connectionState){
            case CONNECTED -> {
                lineState.setText(R.string.index_lbl_8);
                linearLayout.setBackgroundColor(getResources().getColor(R.color.red));
                lineState.setTextColor(getResources().getColor(R.color.quantum_white_100));
            }
            // Only the DISCONNECTED branch re-enables the panel and resets lineEnable. CONNECTING
            // changes just the label and leaves the colours as they were.
            case DISCONNECTED -> {
                lineState.setText(R.string.index_lbl_6);
                linearLayout.setEnabled(true);
                linearLayout.setBackgroundColor(getResources().getColor(R.color.green));
                lineState.setTextColor(getResources().getColor(R.color.default_color));
                lineEnable.setText(getString(R.string.index_lbl_20));
            }
            case CONNECTING -> {
                lineState.setText(getString(R.string.index_lbl_7));
            }
        }
        if(ConnectionStateHolder.connectionState==ConnectionState.CONNECTED){
            localProxyUrl();
        }else {
            getProxyUrl();
        }

        layoutS1.setOnClickListener(new ClickDispatcher(this, 0));

        layout2.setOnClickListener(new ClickDispatcher(this, 1));
        layoutRight.setOnClickListener(new ClickDispatcher(this, 2));
        linearLayout.setOnClickListener(new ClickDispatcher(this, 3));
    }


    /**
     * Opens an ACTION_VIEW intent unless the state is DISCONNECTED, so a tap while CONNECTING is
     * let through.
     */
    private void openAboutPage(View v){
        if (ConnectionStateHolder.connectionState == ConnectionState.DISCONNECTED){
            Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_30), Toast.LENGTH_SHORT).show();
            return;
        }
        // 创建一个意图以打开外部链接
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 设置 URL
        intent.setData(Uri.parse(""));
        // 启动意图
        startActivity(intent);
    }

    /**
     * Opens the three-item menu sheet with no centring, no cancel button, no header or footer and
     * no title. use3Lines=false becomes allowDrag=false, so the sheet cannot be dragged.
     */
    private void appsUpdate(View v){
        showSimpleBottomSheetList(false, false, false, null, 3,false,false);
    }

    /**
     * Time of the last accepted refresh. refreshConnection turns down taps that come within 3000
     * ms of it.
     */
    private long reTime = 0L;
    /**
     * Reloads line data from the local cache while not connected, and accepts at most one tap per
     * 3 seconds. A tap 2500 ms after the previous accepted one is turned down; a tap at 3000 ms
     * goes through. After the refresh it shows the refresh interstitial if one is loaded, or
     * requests one. Any exception from the ad code is caught and ignored, so it cannot undo the
     * refresh that already ran.
     */
    private void refreshConnection(View v){
        if(ConnectionStateHolder.connectionState==ConnectionState.CONNECTED){
            Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_5), Toast.LENGTH_SHORT).show();
            return;
        }
        if(System.currentTimeMillis() - reTime < 3000){
            Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_9), Toast.LENGTH_SHORT).show();
            return;
        }
        // reTime is stamped before the reload, so the 3-second window starts from this accepted
        // tap even if the ad code throws later.
        reTime = System.currentTimeMillis();
        localProxyUrl();
        Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_10), Toast.LENGTH_SHORT).show();
        //广告
        try {
            if (adrefresh != null) {
                adrefresh.show(IndexActivity.this);
            } else {
                Log.d("TAG", "The mInterstitialAd ad wasn't ready yet.");
                if(adrefresh == null){
                    loadAdByRefresh();
                }
            }
        }catch (Exception eAd){
        }

    }
    /**
     * Toggles the proxy connection. It first needs a line config and, on Android 13 and later, the
     * notification permission; without the permission it opens the app's settings page instead of
     * asking. From DISCONNECTED it shows or requests the connect ad, shows the loading dialog,
     * starts V2Ray and raises the open counter. From any other state, CONNECTING included, it
     * shows or requests the disconnect ad and stops V2Ray.
     */
    private void connectClick(View v){
        if (v2ray_json_config == null || "".equals(v2ray_json_config)) {
            Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_13), Toast.LENGTH_SHORT).show();
            return;
        }
        // This check comes before the state branch, so a missing notification permission blocks
        // disconnecting as well as connecting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    getApplicationContext(),
                    POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_14), Toast.LENGTH_LONG).show();
                //跳转到通知设置页
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                return;
            }
        }
        if (ConnectionStateHolder.connectionState == ConnectionState.DISCONNECTED) {
            //连接广告
            try {
                if (adopen != null) {
                    adopen.show(IndexActivity.this);
                } else {
                    Log.d("TAG", "The mInterstitialAd ad wasn't ready yet.");
                    if(adopen == null){
                        loadAdByOpen();
                    }
                }
            }catch (Exception eAd){
            }
            // A new loading dialog replaces the previous one on each connect. This method does not
            // dismiss it.
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(IndexActivity.this);
            builder.iconType = 1;
            builder.tipWord = getString(R.string.index_lbl_1);
            lodDialog =builder.create();
            lodDialog.show();
            V2RayController.start(IndexActivity.this, CONNECTION_TEST_URL, v2ray_json_config);
            // Counted on every attempt, whether or not the connection succeeds later.
            mmkv.putInt(OPEN_NUM, mmkv.getInt(OPEN_NUM, 0) + 1);
        } else {
            //断开广告
            try {
                if (adclose != null) {
                    adclose.show(IndexActivity.this);
                } else {
                    if(adclose == null){
                        loadAdByClose();
                    }
                }
            }catch (Exception eAd){
            }
            V2RayController.stop(IndexActivity.this);
        }
    }


    /**
     * Handles the answer to the VPN consent screen. Only a non-OK result gives feedback; a success
     * is silent, and nothing asks for consent again here.
     */
    private void handleActivityResult(ActivityResult result) {
        // result of the VPN permission request
        int resultCode = result.getResultCode();
        if (resultCode != RESULT_OK) {
            Toast.makeText(IndexActivity.this, getString(R.string.index_lbl_3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Also registered as a field initialiser so that it exists before the activity starts. Its
     * handler uses code 1, while the VPN launcher uses code 0.
     */
    ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 1));


    /**
     * A granted permission returns without any message. A refusal shows the index_lbl_14 toast
     * whether or not a rationale is due, so the user sees the same text either way.
     */
    private void handlePermissionResult(Boolean isGranted) {
        if (isGranted) {
            return;
        }
        if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {

            Toast.makeText(
                    IndexActivity.this,getString(R.string.index_lbl_14),Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(
                    IndexActivity.this,getString(R.string.index_lbl_14),Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Sends the update request only when there is no stored check time, or when the last
     * successful check is at least time minutes old. Example with onCreate's value of 1440 (one
     * day): a check 1500 minutes ago gives time_diff 1500 >= 1440, so the request is sent; a check
     * 600 minutes ago is skipped. The timestamp is written only when commonAppUpdate gets code 0,
     * so a failed check is tried again on the next call.
     */
    public void checkVerison(int time){
        long lastCheckTime = mmkv.getLong("checkVerison_time",0);
        // Integer division rounds down to whole minutes, so 1439.9 minutes counts as 1439 and does
        // not yet reach 1440.
        long time_diff = (System.currentTimeMillis() - lastCheckTime) / 60000;
        if (lastCheckTime == 0||time_diff >=time){
            HttpUtils.sendSignedRequest(UPDATE_URL,"",new AppUpdateCallback(IndexActivity.this));
        }
    }

    /**
     * Parses the update response through AppUpdateJsonToken, stores the check time on code 0 and
     * compares the server's ver_code with the installed versionCode. Only a larger server code
     * opens the dialog; a non-zero code, or an equal or lower version, shows index_lbl_31 instead.
     * The dialog is put together by hand from QMUI parts in this order: root layout, dialog view,
     * optional title, action row, scrollable message, then the constraints that join them.
     */
    public void commonAppUpdate(String finalData) {
        Gson gson = new Gson();
        Type type = new AppUpdateJsonToken().getType();
        AppUpdateJson data = gson.fromJson(finalData,type);
        if(data.getCode()!=0){
            Toast.makeText(getApplicationContext(), getString(R.string.index_lbl_31), Toast.LENGTH_SHORT).show();
            return;
        }
        if(data.getCode()==0){
            mmkv.putLong("checkVerison_time",System.currentTimeMillis());
            // 更新检查
            int verCode = data.getData().getVer_code(); // 读取服务器版本号
            Context context=getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            // version stays 0 if the package lookup fails, so any positive ver_code from the
            // server then counts as newer.
            int version = 0;
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                version = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(verCode > version){
                String url = data.getData().getUrl();
                final  QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder();
                // These true values are overwritten with false below, so the update dialog cannot
                // be dismissed by back or by a tap outside it.
                builder.cancelable = true;
                builder.canceledOnTouchOutside = true;
                builder.actions =new ArrayList<>();
                builder.changeAlphaForPressOrDisable = true;
                builder.actionDividerColorAttr = R.attr.qmui_skin_support_dialog_action_divider_color;
                builder.maxPercent = 0.75F;
                builder.context = IndexActivity.this;
                String sTitle = getString(R.string.index_tips_1);
                // The qmui_tool_fixellipsize string is appended only to a non-empty title. An
                // empty title leaves builder.title null, and no title view is built.
                if (sTitle != null && sTitle.length() > 0) {
                    StringBuilder newTitle = new StringBuilder(sTitle);
                    newTitle.append(getString(R.string.qmui_tool_fixellipsize));
                    builder.title = newTitle.toString();
                }
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.message = ""+data.getData().getUpdate_message().replaceAll("","\n");
                builder.addAction(getString(R.string.index_tips1), new AdCompletionCallback(14));
                // The second action gets the download URL from the response. Order matters: the
                // index of each action in builder.actions decides where it sits relative to the
                // spacer in the button row.
                builder.addAction(getString(R.string.index_tips2), new DownloadActionListener(this, url));
                builder.dialog = new QMUIDialog(builder.context, IndexActivity.this.mCurrentDialogStyle);
                Context context2=builder.dialog.getContext();
                QMUIDialogView dialogView = new QMUIDialogView(context2);
                // Background and corner radius are read from the theme of the dialog's own
                // context, so mCurrentDialogStyle decides them rather than the activity theme.
                dialogView.setBackground(ThemeAttrs.resolveDrawable(context2, R.attr.qmui_skin_support_dialog_bg));
                dialogView.setRadius(ThemeAttrs.resolveDimension(context2, R.attr.qmui_dialog_radius));
                SkinBuilder skinBuilder = SkinBuilder.create();
                skinBuilder.setBackground(R.attr.qmui_skin_support_dialog_bg);
                SkinApplier.apply(dialogView, skinBuilder);
                SkinBuilder.release(skinBuilder);
                builder.dialogView = dialogView;
                QMUIDialogView wallView = builder.dialogView;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The root layout wraps the dialog view. Its min and max width and its horizontal
                // and vertical insets come from dialog theme attributes, and its maxPercent of
                // 0.75 matches the builder's.
                QMUIDialogRootLayout rootLayout = new QMUIDialogRootLayout(context2);
                rootLayout.checkKeyboardOverlay = false;
                rootLayout.maxPercent = 0.75F;
                rootLayout.j = false;
                rootLayout.k = 0;
                rootLayout.dialogView = wallView;
                rootLayout.dialogViewLp = layoutParams;
                rootLayout.addView(wallView, layoutParams);
                rootLayout.minWidth = ThemeAttrs.resolveDimension(context2, R.attr.qmui_dialog_min_width);
                rootLayout.maxWidth = ThemeAttrs.resolveDimension(context2, R.attr.qmui_dialog_max_width);
                rootLayout.insetHor = ThemeAttrs.resolveDimension(context2, R.attr.qmui_dialog_inset_hor);
                rootLayout.insetVer = ThemeAttrs.resolveDimension(context2, R.attr.qmui_dialog_inset_ver);
                rootLayout.setId(R.id.qmui_dialog_root_layout);
                builder.rootLayout = rootLayout;
                builder.rootLayout.setCheckKeyboardOverlay(false);
                builder.rootLayout.setOverlayOccurInMeasureCallback(new AdCompletionCallback(builder));
                builder.rootLayout.setMaxPercent(builder.maxPercent);
                // Read back from the root layout so that every later addView goes to the view the
                // root actually hosts.
                builder.dialogView = builder.rootLayout.getDialogView();
                builder.dialogView.setOnDecorationListener(null);

                QMUISpanTouchFixTextView titleTv = null;
                String dTitleL = builder.title;
                if (dTitleL != null && dTitleL.length() != 0) {
                    titleTv = new QMUISpanTouchFixTextView(context2);
                    titleTv.setId(R.id.qmui_dialog_title_id);
                    titleTv.setText(builder.title);
                    ThemeAttrs.applyStyle(titleTv, R.attr.qmui_dialog_title_style);
                    SkinBuilder skinBuilder3 = SkinBuilder.create();
                    skinBuilder3.setTextColor(R.attr.qmui_skin_support_dialog_title_text_color);
                    SkinApplier.apply(titleTv, skinBuilder3);
                    SkinBuilder.release(skinBuilder3);
                }

                // The extra bottom padding for a title without content applies only when a title
                // exists and the message is empty.
                if (titleTv != null) {
                    String dMessageL = builder.message;
                    if (dMessageL == null || dMessageL.length() == 0) {
                        TypedArray arr = context2.obtainStyledAttributes(null, R.styleable.QMUIDialogTitleTvCustomDef, R.attr.qmui_dialog_title_style, 0);
                        int attrCount = arr.getIndexCount();

                        for(int i = 0; i < attrCount; ++i) {
                            int index = arr.getIndex(i);
                            if (index == R.styleable.QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent) {
                                titleTv.setPadding(titleTv.getPaddingLeft(), titleTv.getPaddingTop(), titleTv.getPaddingRight(), arr.getDimensionPixelSize(index, titleTv.getPaddingBottom()));
                            }
                        }

                        arr.recycle();
                    }
                }

                List<QMUIDialogAction> buttonDataList = builder.actions;
                QMUILinearLayout btnLayoutR = null;
                int btnCount = buttonDataList.size();
                if (btnCount > 0) {
                    TypedArray arr = context2.obtainStyledAttributes(null, R.styleable.QMUIDialogActionContainerCustomDef, R.attr.qmui_dialog_action_container_style, 0);
                    // justify starts at 1 and the theme can change it. justify then sets
                    // revealWhen, the index before which a flexible Space is inserted. 0 puts the
                    // Space after the last button (revealWhen = btnCount), which pushes the
                    // buttons left. 1 puts it before the first button (revealWhen = 0), which
                    // pushes them right. 3 keeps the theme's custom index, and any other value
                    // gives -1, meaning no Space.
                    int justify = 1;
                    int btnSpace = 0;
                    int btnHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                    int revealWhen = 0;
                    int attrCount = arr.getIndexCount();

                    for(int i = 0; i < attrCount; ++i) {
                        int index = arr.getIndex(i);
                        if (index == R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content) {
                            justify = arr.getInteger(index, justify);
                        } else if (index == R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index) {
                            revealWhen = arr.getInteger(index, 0);
                        } else if (index == R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_space) {
                            btnSpace = arr.getDimensionPixelSize(index, 0);
                        } else if (index == R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_height) {
                            btnHeight = arr.getDimensionPixelSize(index, 0);
                        }
                    }

                    arr.recycle();
                    if (justify == 0) {
                        revealWhen = btnCount;
                    } else if (justify == 1) {
                        revealWhen = 0;
                    } else if (justify != 3) {
                        revealWhen = -1;
                    }

                    btnLayoutR = new QMUILinearLayout(context2, null, R.attr.qmui_dialog_action_container_style);
                    btnLayoutR.setId(R.id.qmui_dialog_operator_layout_id);
                    btnLayoutR.setOrientation(LinearLayout.HORIZONTAL);
                    SkinBuilder skinBuilder2 = SkinBuilder.create();
                    skinBuilder2.values.put("topSeparator", String.valueOf(R.attr.qmui_skin_support_dialog_action_container_separator_color));
                    SkinApplier.apply(btnLayoutR, skinBuilder2);
                    SkinBuilder.release(skinBuilder2);

                    // Example with two buttons and revealWhen 0: the Space is added first, and
                    // both buttons get btnSpace as left margin because i >= 0. With revealWhen 2,
                    // no Space is added inside the loop, both buttons get btnSpace as right
                    // margin, and the Space is appended after the loop.
                    for(int i = 0; i < btnCount; ++i) {
                        if (revealWhen == i) {
                            Space space = new Space(context2);
                            LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, 0);
                            spaceLp.weight = 1.0F;
                            space.setLayoutParams(spaceLp);
                            btnLayoutR.addView(space);
                        }

                        QMUIDialogAction buttonData = buttonDataList.get(i);
                        buttonData.separatorColorAttr = builder.actionDividerColorAttr;
                        // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT. btnHeight stays
                        // MATCH_PARENT unless the theme sets an action height.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, btnHeight);
                        if (revealWhen >= 0) {
                            if (i >= revealWhen) {
                                lp.leftMargin = btnSpace;
                            } else {
                                lp.rightMargin = btnSpace;
                            }
                        }

                        // With justify 2 every button gets weight 1, so the buttons share the row
                        // width equally.
                        if (justify == 2) {
                            lp.weight = 1.0F;
                        }

                        // Each button is styled from the action style of the dialog's context. Its
                        // padding, text size, background, minimum width and text colours for
                        // positive and negative actions are taken from the attributes that are
                        // present.
                        QMUIDialog dialog = builder.dialog;
                        Context buttonContext = dialog.getContext();
                        QMUIButton  button = new QMUIButton(buttonContext);
                        button.setBackground(null);
                        button.setMinHeight(0);
                        button.setMinimumHeight(0);
                        button.setChangeAlphaWhenDisable(true);
                        button.setChangeAlphaWhenPress(true);
                        TypedArray actionArr = buttonContext.obtainStyledAttributes(null, R.styleable.QMUIDialogActionStyleDef, R.attr.qmui_dialog_action_style, 0);
                        int attrCount1 = actionArr.getIndexCount();
                        int btnPadding = 0;
                        ColorStateList positiveTextColors = null;
                        ColorStateList negativeTextColors = null;

                        for(int x = 0; x < attrCount1; ++x) {
                            int index = actionArr.getIndex(x);
                            if (index == R.styleable.QMUIDialogActionStyleDef_android_gravity) {
                                button.setGravity(actionArr.getInt(index, -1));
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_android_textColor) {
                                button.setTextColor(actionArr.getColorStateList(index));
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_android_textSize) {
                                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)actionArr.getDimensionPixelSize(index, 0));
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal) {
                                btnPadding = actionArr.getDimensionPixelSize(index, 0);
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_android_background) {
                                button.setBackground(actionArr.getDrawable(index));
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_android_minWidth) {
                                int w = actionArr.getDimensionPixelSize(index, 0);
                                button.setMinWidth(w);
                                button.setMinimumWidth(w);
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color) {
                                positiveTextColors = actionArr.getColorStateList(index);
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color) {
                                negativeTextColors = actionArr.getColorStateList(index);
                            } else if (index == R.styleable.QMUIDialogActionStyleDef_qmui_dialog_action_icon_space) {
                                actionArr.getDimensionPixelSize(index, 0);
                            } else if (index == R.styleable.QMUITextCommonStyleDef_android_textStyle) {
                                button.setTypeface(null, actionArr.getInt(index, -1));
                            }
                        }

                        actionArr.recycle();
                        button.setPadding(btnPadding, 0, btnPadding, 0);
                        button.setText(buttonData.text);
                        button.setClickable(true);
                        button.setEnabled(buttonData.enabled);
                        int attr;
                        // actionProp 2 takes the negative colours and 0 the positive ones read
                        // above. Any other value keeps the text colour from the style and only
                        // gets the neutral skin attribute.
                        if (buttonData.actionProp == 2) {
                            button.setTextColor(negativeTextColors);
                            attr = R.attr.qmui_skin_support_dialog_negative_action_text_color;
                        } else if (buttonData.actionProp == 0) {
                            button.setTextColor(positiveTextColors);
                            attr = R.attr.qmui_skin_support_dialog_positive_action_text_color;
                        } else {
                            attr = R.attr.qmui_skin_support_dialog_action_text_color;
                        }

                        SkinBuilder actionSkin = SkinBuilder.create();
                        actionSkin.setBackground(R.attr.qmui_skin_support_dialog_action_bg);
                        actionSkin.setTextColor(attr);
                        // separatorColorAttr was just set from builder.actionDividerColorAttr,
                        // which is non-zero here, so every button gets both top and left separator
                        // skin entries.
                        if (buttonData.separatorColorAttr != 0) {
                            actionSkin.values.put("topSeparator", String.valueOf(buttonData.separatorColorAttr));
                            actionSkin.values.put("LeftSeparator", String.valueOf(buttonData.separatorColorAttr));
                        }

                        SkinApplier.apply(button, actionSkin);
                        SkinBuilder.release(actionSkin);
                        // The button is stored on its action, and the click listener receives the
                        // action, the dialog and the button's index.
                        buttonData.button = button;
                        button.setOnClickListener(new ActionButtonClickListener(buttonData, dialog, i));
                        buttonData.button.setChangeAlphaWhenDisable(builder.changeAlphaForPressOrDisable);
                        buttonData.button.setChangeAlphaWhenPress(builder.changeAlphaForPressOrDisable);
                        btnLayoutR.addView(buttonData.button, lp);
                    }

                    if (revealWhen == btnCount) {
                        Space space = new Space(context2);
                        LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(0, 0);
                        spaceLp.weight = 1.0F;
                        space.setLayoutParams(spaceLp);
                        btnLayoutR.addView(space);
                    }

                    // Registered as a layout change listener on the action row, so it runs again
                    // every time the row is laid out.
                    ActionSeparatorUpdater fakeSeparatorLineStyleProvider = new ActionSeparatorUpdater(builder, btnLayoutR);
                    btnLayoutR.addOnLayoutChangeListener(fakeSeparatorLineStyleProvider);
                }

                QMUIWrapContentScrollView contentLayout = null;
                QMUISpanTouchFixTextView contentTv = null;
                String messageL = builder.message;
                // The message sits inside a QMUIWrapContentScrollView, so text longer than the
                // space left between title and buttons can scroll.
                if (messageL != null && messageL.length() != 0) {
                    contentTv = new QMUISpanTouchFixTextView(context2);
                    boolean hasTitleView = builder.title != null && builder.title.length() != 0;
                    ThemeAttrs.applyStyle(contentTv, R.attr.qmui_dialog_message_content_style);
                    if (!hasTitleView) {
                        TypedArray arr = contentTv.getContext().obtainStyledAttributes(null, R.styleable.QMUIDialogMessageTvCustomDef, R.attr.qmui_dialog_message_content_style, 0);
                        int attrCount = arr.getIndexCount();

                        for(int i = 0; i < attrCount; ++i) {
                            int index = arr.getIndex(i);
                            if (index == R.styleable.QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle) {
                                contentTv.setPadding(contentTv.getPaddingLeft(), arr.getDimensionPixelSize(index, contentTv.getPaddingTop()), contentTv.getPaddingRight(), contentTv.getPaddingBottom());
                            }
                        }

                        arr.recycle();
                    }

                    contentTv.setText(builder.message);
                    // A single QMUILinkTouchMovementMethod instance is created the first time it
                    // is needed and shared from then on.
                    if (QMUILinkTouchMovementMethod.instance == null) {
                        QMUILinkTouchMovementMethod.instance = new QMUILinkTouchMovementMethod();
                    }
                    contentTv.setMovementMethodCompat(QMUILinkTouchMovementMethod.instance);
                    SkinBuilder contentSkin = SkinBuilder.create();
                    contentSkin.setTextColor(R.attr.qmui_skin_support_dialog_message_text_color);
                    SkinApplier.apply(contentTv, contentSkin);
                    SkinBuilder.release(contentSkin);
                    QMUIWrapContentScrollView scrollView = new QMUIWrapContentScrollView(contentTv.getContext());
                    scrollView.addView(contentTv);
                    scrollView.setVerticalScrollBarEnabled(false);
                    contentLayout = scrollView;
                }

                // Give views without an id the default dialog ids
                if (titleTv != null && titleTv.getId() == View.NO_ID) {
                    titleTv.setId(R.id.qmui_dialog_title_id);
                }
                if (btnLayoutR != null && btnLayoutR.getId() == View.NO_ID) {
                    btnLayoutR.setId(R.id.qmui_dialog_operator_layout_id);
                }
                if (contentLayout != null && contentLayout.getId() == View.NO_ID) {
                    contentLayout.setId(R.id.qmui_dialog_content_id);
                }

                // Title, content and buttons form a packed vertical chain. Each view is tied to
                // the next view that exists, and the first and last are tied to the parent's
                // edges, so the layout still holds when any of the three is missing.
                if (titleTv != null) {
                    ConstraintLayout.LayoutParams titleLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    titleLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    titleLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    titleLp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
                    if (contentLayout != null) {
                        titleLp.bottomToTop = contentLayout.getId();
                    } else if (btnLayoutR != null) {
                        titleLp.bottomToTop = btnLayoutR.getId();
                    } else {
                        titleLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    }

                    builder.dialogView.addView(titleTv, titleLp);
                }

                if (contentLayout != null) {
                    ConstraintLayout.LayoutParams contentLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    contentLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    // constrainedHeight makes the WRAP_CONTENT height respect its top and bottom
                    // constraints, so a tall message shrinks to fit and scrolls instead of pushing
                    // the buttons out of view.
                    contentLp.constrainedHeight = true;
                    if (titleTv != null) {
                        contentLp.topToBottom = titleTv.getId();
                    } else {
                        contentLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    }

                    if (btnLayoutR != null) {
                        contentLp.bottomToTop = btnLayoutR.getId();
                    } else {
                        contentLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    }

                    builder.dialogView.addView(contentLayout, contentLp);
                }

                if (btnLayoutR != null) {
                    ConstraintLayout.LayoutParams btnLayoutLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    btnLayoutLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    btnLayoutLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    btnLayoutLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    btnLayoutLp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
                    if (contentLayout != null) {
                        btnLayoutLp.topToBottom = contentLayout.getId();
                    } else if (titleTv != null) {
                        btnLayoutLp.topToBottom = titleTv.getId();
                    } else {
                        btnLayoutLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    }

                    builder.dialogView.addView(btnLayoutR, btnLayoutLp);
                }

                // The root is added to the dialog only after all its children are attached. The
                // cancel flags applied here are the false values set above.
                builder.dialog.addContentView(builder.rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                builder.dialog.setCancelable(builder.cancelable);
                builder.dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
                builder.dialog.setSkinManager(null);
                builder.dialog.show();

            }
            else{
                // Reached when the server's version is not newer than the installed one.
                Toast.makeText(getApplicationContext(), getString(R.string.index_lbl_31), Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Starts Mobile Ads and posts LineDataRunnable, with code 1 and, on tall screens, code 2, to
     * the banner containers. A posted runnable runs only after its view is attached, which lets
     * getAdSize read a real width. It also preloads all three interstitials. The second container
     * is used only when the display is at least 2208 pixels tall. Any exception here is caught and
     * ignored, so ad trouble does not stop onCreate.
     */
    public void initAds(){
        try {
            adContainerView = findViewById(R.id.ad_view_container);
            adContainerView2 = findViewById(R.id.ad_view_container2);
            MobileAds.initialize(this, new AdInitListener(IndexActivity.this));
            adContainerView.post(new LineDataRunnable(IndexActivity.this,1));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (displayMetrics.heightPixels >= 2208) {
                adContainerView2.post(new LineDataRunnable(IndexActivity.this,2));
            }
            loadAdByOpen();
            loadAdByClose();
            loadAdByRefresh();
        }catch (Exception eAd){
        }

    }

    /**
     * Replaces any previous banner in the first container with a new AdView. The view is added
     * before its size is computed, and the listener is built with index 0.
     */
    private void loadBanner(){
        adView = new AdView(this);
        adView.setAdUnitId(AdUnitIds.bannerId);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new IndexAdListener(IndexActivity.this, 0));
    }

    /**
     * Same as loadBanner, but for the second container, with banner2Id and listener index 1.
     */
    private void loadBanner2(){
        adView2 = new AdView(this);
        adView2.setAdUnitId(AdUnitIds.banner2Id);
        adContainerView2.removeAllViews();
        adContainerView2.addView(adView2);
        AdSize adSize = getAdSize2();
        adView2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
        adView2.setAdListener(new IndexAdListener(IndexActivity.this, 1));
    }

    /**
     * Each load passes InterstitialLoadCallback an index: 0 for the connect unit, 1 for the
     * disconnect unit and 2 for the refresh unit. The index is the only difference between the
     * three callbacks.
     */
    public void loadAdByOpen(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(IndexActivity.this,
                AdUnitIds.openId, adRequest, new InterstitialLoadCallback(IndexActivity.this,0));
    }

    public void loadAdByClose(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(IndexActivity.this,
                AdUnitIds.closeId, adRequest, new InterstitialLoadCallback(IndexActivity.this,1));
    }

    public void loadAdByRefresh(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(IndexActivity.this,
                AdUnitIds.refreshId, adRequest, new InterstitialLoadCallback(IndexActivity.this,2));
    }
    /**
     * Must run before initLayout and initTopBar, which use these views directly.
     */
    public void initView(){
        linearLayout =findViewById(R.id.linearLayout);
        lineState=findViewById(R.id.index_line_state);

        layoutS1=findViewById(R.id.layout_s1);
        lineTxt= findViewById(R.id.index_line);
        lineEnable = findViewById(R.id.index_line_enable);
        layoutRight =findViewById(R.id.layout_right);
        layout2 =findViewById(R.id.layout2);
        pingText =findViewById(R.id.index_txt_ping1);
        pingText1 =findViewById(R.id.index_txt_ping2);
    }

    /**
     * runOnUiThread runs the runnable at once when already on the main thread and posts it
     * otherwise, so this can be called from callbacks on any thread.
     */
    public void localProxyUrl(){
        runOnUiThread(new LineDataRunnable(IndexActivity.this,0));
    }

    /**
     * Fetches again when there is no sync time, the cache is empty, or the last sync is 60 minutes
     * old or more; otherwise it builds the line from the cache. Example: a sync 45 minutes ago
     * with cached data goes to localProxyUrl. At 60 minutes num is reset to 0, so getProxyUrl
     * starts from the first URL.
     */
    public void initUrl(){
        String proxyUrl = mmkv.getString("line_data","");
        long lastCheckTime = mmkv.getLong("syn_time",0);
        long time_diff = (System.currentTimeMillis() - lastCheckTime) / 60000;
        if (lastCheckTime == 0||time_diff >=60||"".equals(proxyUrl)){
            num=0;
            getProxyUrl();
        }else{
            localProxyUrl();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Nothing below may read mmkv before this assignment.
        mmkv = MMKV.defaultMMKV();
        //V2rayController init
        V2RayController.init(this);
        Context context=getApplicationContext();
        int version = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        HttpUtils.maxRetries = version;
        //view init
        initView();


        // Copies the six protocol templates from assets into MMKV on every start, overwriting
        // earlier copies. An IOException, such as a missing asset, is rethrown as a
        // RuntimeException and stops onCreate.
        try {
            mmkv.putString("trojan",ProxyConfigUtil.readAsString(getResources().getAssets().open("trojan.json")));
            mmkv.putString("trojan_ws",ProxyConfigUtil.readAsString(getResources().getAssets().open("trojan_ws.json")));
            mmkv.putString("vless",ProxyConfigUtil.readAsString(getResources().getAssets().open("vless.json")));
            mmkv.putString("vless_ws",ProxyConfigUtil.readAsString(getResources().getAssets().open("vless_ws.json")));
            mmkv.putString("vmess",ProxyConfigUtil.readAsString(getResources().getAssets().open("vmess.json")));
            mmkv.putString("vmess_ws",ProxyConfigUtil.readAsString(getResources().getAssets().open("vmess_ws.json")));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        //初始化样式
        initLayout();
        //初始化topbar
        initTopBar();

        initUrl();

        // Registers the status receiver once here; onDestroy expects it to be registered.
        onStatusChanged();
        // VpnService.prepare returns null once consent has been given, so the system consent
        // screen appears only while consent is still missing.
        Intent intent = VpnService.prepare(getApplicationContext());
        if (intent != null) {
            activityResultLauncher.launch(intent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    getApplicationContext(),
                    POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(POST_NOTIFICATIONS);
            }
        }

        // Runs after the views exist, because initAds and the banner code use adContainerView and
        // adContainerView2.
        initAds();
        //检查更新
        checkVerison(1440);

    }


    /**
     * 注册服务状态广播接收器
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void onStatusChanged() {
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so
        // broadcasts from other apps do not reach it. Older versions use the two-argument
        // registerReceiver.
        v2rayBroadCastReceiver = new ConnectionStateReceiver(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                    v2rayBroadCastReceiver,
                    new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"),
                    RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(
                    v2rayBroadCastReceiver,
                    new IntentFilter("V2RAY_SERVICE_STATICS_INTENT"));
        }
    }


    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so this depends on
        // onStatusChanged having run in onCreate. Both banners are destroyed if they were created.
        super.onDestroy();
        // 注销广播接收器
        unregisterReceiver(v2rayBroadCastReceiver);
        if (adView != null) {
            adView.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
    }



    //双击退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 2000 ms of the previous hint exits the app: an active connection is
        // stopped, the activity finishes and System.exit(0) ends the process. Otherwise the hint
        // is shown and the time stored. Example: presses at 10000 and 11500 ms exit; presses at
        // 10000 and 12500 ms only show the hint again. Any exception from stopping V2Ray is
        // caught, so the exit still happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), getString(R.string.base_lbl_4), Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    try {
                        if (ConnectionStateHolder.connectionState == ConnectionState.CONNECTED){
                            V2RayController.stop(getApplicationContext());
                        }
                    } catch (Exception eAd) {

                    }
                    finish();
                    System.exit(0);
                }
                // Returning true consumes the back key, so super.onKeyDown never sees a back
                // press.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    //主页面自定义弹出栏
    private void showSimpleBottomSheetList(boolean gravityCenter,
                                           boolean cancelable,
                                           boolean cancelOffset,
                                           CharSequence title,
                                           int itemCount,
                                           boolean use3Lines,
                                           boolean addHeaderAndFooter) {
        // Builds a QMUI bottom sheet by hand with three fixed items, the third containing the app
        // name, and sends item taps to MenuItemClickListener. Views are added in a fixed order:
        // the title when it is non-empty, then the list, then the cancel button when cancelable is
        // set. Dragging is allowed only when use3Lines is true, because allowDrag is overwritten
        // with it.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder();
        builder.allowDrag = false;
        builder.gravityCenter = false;
        // listItem and builder.items are the same list object, so whatever addItem stores in
        // builder.items below is visible through listItem when the adapter is filled.
        ArrayList listItem = builder.items = new ArrayList();
        builder.gravityCenter =gravityCenter;
        builder.title = title;
        builder.addCancelBtn = cancelable;
        builder.allowDrag = use3Lines;
        builder.addHeaderAndFooter = addHeaderAndFooter;
        builder.onSheetItemClickListener = new MenuItemClickListener(IndexActivity.this);
        builder.addItem(getString(R.string.index_lbl_22));
        builder.addItem(getString(R.string.index_lbl_28));
        builder.addItem(getString(R.string.index_lbl_27,AppInfo.getAppName(getApplicationContext())));
        QMUIBottomSheet dialog = new QMUIBottomSheet(IndexActivity.this, com.qmuiteam.qmui.R.style.QMUI_BottomSheet);
        builder.dialog = dialog;
        Context context = dialog.getContext();
        // The sheet's root view is cleared first so that only the views added below appear in it.
        dialog.getRootView().removeAllViews();
        QMUISpanTouchFixTextView titleV = null;
        if (builder.title != null && builder.title.length() != 0) {
            titleV = new QMUISpanTouchFixTextView(context);
            titleV.setId(R.id.qmui_bottom_sheet_title);
            titleV.setText(builder.title);
            // The title gets only a bottom divider, one unit high, in the sheet separator colour
            // from the theme; its left, right and top dividers are zero.
            int sColor = ThemeAttrs.resolveColor(context.getTheme(),R.attr.qmui_skin_support_bottom_sheet_separator_color);
            // bottom separator only
            ViewBorderHelper titleBorder = titleV.borderHelper;
            titleBorder.bottomDividerInsetLeft = 0;
            titleBorder.bottomDividerInsetRight = 0;
            titleBorder.bottomDividerColor = sColor;
            titleBorder.bottomDividerHeight = 1;
            titleBorder.leftDividerWidth = 0;
            titleBorder.rightDividerWidth = 0;
            titleBorder.topDividerHeight = 0;
            titleV.invalidate();
            ThemeAttrs.applyStyle(titleV, R.attr.qmui_bottom_sheet_title_style);
            SkinBuilder skinBuilder = SkinBuilder.create();
            skinBuilder.setTextColor(R.attr.qmui_skin_support_bottom_sheet_title_text_color);
            skinBuilder.values.put("bottomSeparator", String.valueOf(R.attr.qmui_skin_support_bottom_sheet_separator_color));
            SkinApplier.apply(titleV, skinBuilder);
            SkinBuilder.release(skinBuilder);
        }
        if (titleV != null) {
            builder.dialog.addContentView(titleV);
        }
        dialog = builder.dialog;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        QMUIBottomSheetListAdapter adapter = new QMUIBottomSheetListAdapter(builder.addHeaderAndFooter, builder.gravityCenter);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager lm = new SheetLayoutManager(context);
        recyclerView.setLayoutManager(lm);
        RecyclerView.ItemDecoration itemDecor = new QMUIBottomSheetListItemDecoration(context);
        recyclerView.addItemDecoration(itemDecor);

        // The adapter's list is replaced with the builder's items. notifyDataSetChanged runs a
        // second time after checkedIndex is set to 0, so that change is redrawn too.
        ArrayList mItems = adapter.items;
        mItems.clear();
        mItems.addAll(listItem);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SheetItemClickForwarder(builder, dialog));
        adapter.checkedIndex = 0;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        BorderLayoutParams layoutParams = new BorderLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.priority = 1;
        builder.dialog.addContentView(recyclerView, layoutParams);
        BorderLayoutParams lp = null;
        QMUIBottomSheet dialogTmp = builder.dialog;
        if (builder.addCancelBtn) {
            QMUIButton cancelButton = new QMUIButton(context);
            cancelButton.setId(R.id.qmui_bottom_sheet_cancel);
            // Falls back to QMUI's cancel string when no cancel text is set. cancelText is never
            // set in this method, so the default is what appears.
            if (builder.cancelText == null || builder.cancelText.isEmpty()) {
                builder.cancelText = context.getString(com.qmuiteam.qmui.R.string.qmui_cancel);
            }

            cancelButton.setPadding(0, 0, 0, 0);
            cancelButton.setBackground(ThemeAttrs.resolveDrawableWithTheme(context, R.attr.qmui_skin_support_bottom_sheet_cancel_bg, context.getTheme()));
            cancelButton.setText(builder.cancelText);
            ThemeAttrs.applyStyle(cancelButton, R.attr.qmui_bottom_sheet_cancel_style);
            cancelButton.setOnClickListener(new SheetButtonClickListener(dialogTmp,1));
            int sColor = ThemeAttrs.resolveColor(context.getTheme(),R.attr.qmui_skin_support_bottom_sheet_separator_color);
            // top separator only
            ViewBorderHelper cancelBorder = cancelButton.borderHelper;
            cancelBorder.topDividerInsetLeft = 0;
            cancelBorder.topDividerInsetRight = 0;
            cancelBorder.topDividerHeight = 1;
            cancelBorder.topDividerColor = sColor;
            cancelBorder.leftDividerWidth = 0;
            cancelBorder.rightDividerWidth = 0;
            cancelBorder.bottomDividerHeight = 0;
            cancelButton.invalidate();
            SkinBuilder skinBuilder = SkinBuilder.create();
            skinBuilder.setTextColor(R.attr.qmui_skin_support_bottom_sheet_cancel_text_color);
            skinBuilder.values.put("topSeparator", String.valueOf(R.attr.qmui_skin_support_bottom_sheet_separator_color));
            skinBuilder.setBackground(R.attr.qmui_skin_support_bottom_sheet_cancel_bg);
            SkinApplier.apply(cancelButton, skinBuilder);
            SkinBuilder.release(skinBuilder);
            lp = new BorderLayoutParams(ThemeAttrs.resolveDimension(context, R.attr.qmui_bottom_sheet_cancel_btn_height));
            dialogTmp.addContentView(cancelButton, lp);
        }

        builder.dialog.setSkinManager(null);
        builder.dialog.setFitNav(true);
        // allowDrag equals use3Lines at this point, because the earlier false was overwritten.
        builder.dialog.getBehavior().draggable = builder.allowDrag;
        builder.dialog.show();
    }

    /**
     * 重写onResume方法
     */
    @Override
    public void onResume() {
        // Resumes only banners that were created. Each banner present also triggers
        // checkAdAvailability, so with both banners the check runs twice.
        super.onResume();
        if (adView != null) {
            adView.resume();
            checkAdAvailability();
        }
        if (adView2 != null) {
            adView2.resume();
            checkAdAvailability();
        }
    }

    /**
     * 重写onPause方法
     */
    @Override
    public void onPause() {
        // Pauses whichever banners exist, matching onResume.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        if (adView2 != null) {
            adView2.pause();
        }
    }

    // Static accessors used by the helper classes of this package
    public static void setV2rayJsonConfig(IndexActivity activity, String v2ray_json_config) {
        // Stores the config that connectClick checks. Passing null or an empty string makes the
        // next connect tap show the no-line toast.
        activity.v2ray_json_config = v2ray_json_config;
    }

    public static void invokeCheckAdAvailability(IndexActivity activity) {
        // Should be called on the main thread, because checkAdAvailability creates a Handler for
        // the calling thread and changes view visibility.
        activity.checkAdAvailability();
    }

    public static void invokeGetProxyUrl(IndexActivity activity) {
        // Fetches with the current num, so set num through setNum first to move to another entry.
        activity.getProxyUrl();
    }

    public static void invokeHandleAdClick(IndexActivity activity) {
        // Starts the three-minute banner cooldown from the current time.
        activity.handleAdClick();
    }

    public static void invokeLoadBanner(IndexActivity activity) {
        // Call only after adContainerView is assigned in initAds.
        activity.loadBanner();
    }

    public static void invokeLoadBanner2(IndexActivity activity) {
        // Call only after adContainerView2 is assigned in initAds.
        activity.loadBanner2();
    }

    public static void invokeOpenAboutPage(IndexActivity activity, View view) {
        // Passes the view through to openAboutPage, which does nothing while disconnected.
        activity.openAboutPage(view);
    }

    public static void invokeShowBottomSheet(IndexActivity activity, View view) {
        // Opens the three-item menu sheet.
        activity.appsUpdate(view);
    }

    public static void invokeRefreshConnection(IndexActivity activity, View view) {
        // Subject to the same state check and 3-second limit as a tap on the refresh area.
        activity.refreshConnection(view);
    }

    public static void invokeConnectClick(IndexActivity activity, View view) {
        // Toggles the connection with the same checks as a tap on the panel.
        activity.connectClick(view);
    }

    public static void invokeActivityResult(IndexActivity activity, ActivityResult result) {
        // Forwards the VPN consent result.
        activity.handleActivityResult(result);
    }

    public static void invokePermissionResult(IndexActivity activity, Boolean isGranted) {
        // Forwards the notification permission result.
        activity.handlePermissionResult(isGranted);
    }

    public static String getAboutUrl() {
        // Decrypted once, when the class was initialised.
        return ABOUT_URL;
    }

    public static InterstitialAd getAdClose(IndexActivity activity) {
        // null until a loaded ad has been stored through setAdClose.
        return activity.adclose;
    }

    public static InterstitialAd getAdOpen(IndexActivity activity) {
        // null until a loaded ad has been stored through setAdOpen.
        return activity.adopen;
    }

    public static InterstitialAd getAdRefresh(IndexActivity activity) {
        // null until a loaded ad has been stored through setAdRefresh.
        return activity.adrefresh;
    }

    public static TextView getLineEnable(IndexActivity activity) {
        // Returns the view assigned in initView.
        return activity.lineEnable;
    }

    public static TextView getLineState(IndexActivity activity) {
        return activity.lineState;
    }

    public static TextView getLineTxt(IndexActivity activity) {
        return activity.lineTxt;
    }

    public static QMUILinearLayout getLinearLayout(IndexActivity activity) {
        return activity.linearLayout;
    }

    public static QMUITipDialog getLodDialog(IndexActivity activity) {
        // null before the first connect from the disconnected state, because only connectClick
        // creates lodDialog.
        return activity.lodDialog;
    }

    public static MMKV getMmkv(IndexActivity activity) {
        // Returns the store assigned in onCreate.
        return activity.mmkv;
    }

    public static int getNum(IndexActivity activity) {
        // Current position in getProxyUrl's URL list.
        return activity.num;
    }

    public static TextView getPingText1(IndexActivity activity) {
        return activity.pingText1;
    }

    public static List getVipLineList(IndexActivity activity) {
        // Returns the list object itself rather than a copy, so changes made by the caller show up
        // in this activity.
        return activity.vipLineList;
    }

    public static void setAdClose(IndexActivity activity, InterstitialAd adclose) {
        // connectClick shows whatever ad is stored here on the next disconnect.
        activity.adclose = adclose;
    }

    public static void setAdOpen(IndexActivity activity, InterstitialAd adopen) {
        // connectClick shows whatever ad is stored here on the next connect.
        activity.adopen = adopen;
    }

    public static void setAdRefresh(IndexActivity activity, InterstitialAd adrefresh) {
        // refreshConnection shows whatever ad is stored here on the next accepted refresh.
        activity.adrefresh = adrefresh;
    }

    public static void setNum(IndexActivity activity, int num) {
        // Keep the value between 0 and 3: getProxyUrl treats 3 as the end of the list and uses any
        // lower value as an index into its three-entry URL array.
        activity.num = num;
    }

}
