/*
 * Sets up process-wide services at startup: MMKV storage, a per-process WebView data directory,
 * the mobile ads SDK, and an app-open ad manager. Activity lifecycle callbacks record the most
 * recently started activity while no ad is showing. A process lifecycle observer asks the manager
 * to show an ad on that activity whenever the app as a whole comes to the foreground.
 */
package space.calnonex.zeus;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import callbacks.AdCompletionCallback;

public class MainApplication extends android.app.Application implements android.app.Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {


    private static final String TAG = "MainApplication";

    private AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;


    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV is initialized first, and defaultMMKV opens the default store once up front.
        com.tencent.mmkv.MMKV.initialize(this);
        com.tencent.mmkv.MMKV.defaultMMKV();
        registerActivityLifecycleCallbacks(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 a WebView data directory cannot be shared between processes, so each
            // process gets a suffix from its own name; this must run before any WebView is created
            // in the process.
            android.webkit.WebView.setDataDirectorySuffix(getProcessName());
        }
        // The manager is assigned before ad setup, so onActivityStarted and onStart can read it
        // even if that setup throws.
        AppOpenAdManager adManager = new AppOpenAdManager();
        adManager.ad = null;
        adManager.loading = false;
        adManager.showing = false;
        adManager.loadTime = 0L;
        appOpenAdManager = adManager;
        // An exception here leaves the app without ads; the manager exists before it.
        try {
            MobileAds.initialize(this, new EmptyAdInitListener());
            // The observer is added after initialize, so if initialize throws it is never
            // registered and onStart never fires.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        } catch (Exception e) {
            Log.w(TAG, "Ads setup failed", e);
        }

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, started activities are not recorded, so the activity from before
        // the ad stays the target.
        if (!appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull AdFinishListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Runs when the whole process comes to the foreground, not once per activity, and targets
        // the most recently recorded activity.
        appOpenAdManager.showAdIfAvailable(currentActivity, new AdCompletionCallback(15));
    }
}
