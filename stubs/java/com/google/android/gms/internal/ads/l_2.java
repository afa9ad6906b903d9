// Stand-in for the Google Mobile Ads helper l_2, which can't be had here: registers a receiver the
// way API 33+ requires.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers receivers for broadcasts sent from within the app (not exported). */
public final class l_2 {
    public static void t(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void u(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        t(context, receiver, filter);
    }
}
