/*
 * Handles messages for three kinds of target, chosen by the type field. Type 0 logs text for a
 * QMUILinkTextView, and type 1 drives a repeating ping of a NetPingManager's host. Any other type,
 * including the 2 set by the MainActivity constructor, updates that activity's server delay label.
 * The ping path resolves the host, probes port 80 with up to four TCP connects and reports the
 * average delay through the manager's callback. It then re-posts message 0 after one second while
 * the manager's task is set, so the cycle repeats.
 */
package app.ping;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import ping.NetPingManager;
import space.calnonex.zeus.MainActivity;
import space.calnonex.zeus.PingCallback;

public final class PingHandler extends Handler {
    public final int type;
    public final Object target;

    /**
     * The target must match the type: a QMUILinkTextView for 0, a NetPingManager for 1 and a
     * MainActivity otherwise, since handleMessage casts it unchecked.
     */
    public PingHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the calling thread's looper.
     */
    public PingHandler(MainActivity activity) {
        super();
        this.type = 2;
        this.target = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                // Only what 1000 is logged, and obj is written to the log whatever its type.
                if (1000 == message.what) {
                    Log.d("LinkTextView", "handleMessage: " + message.obj);
                    if (message.obj instanceof String) {
                        ((QMUILinkTextView) target).getClass();
                    }
                }
                return;
            case 1:
                // Only message 0 starts a ping round; other what values are ignored and do not
                // reschedule.
                if (message.what == 0) {
                    NetPingManager netPingManager = (NetPingManager) target;
                    // Clearing first makes index 0 of result hold this round's address.
                    ArrayList arrayList = netPingManager.result;
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    String ip = netPingManager.ip;
                    if (!TextUtils.isEmpty(ip)) {
                        ConnectivityManager connectivityManager = netPingManager.connectivityManager;
                        Boolean available;
                        // A missing manager, or any exception while reading the active network,
                        // counts as unavailable and reports onPingFailed instead of probing.
                        if (connectivityManager == null) {
                            available = Boolean.FALSE;
                        } else {
                            try {
                                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
                            } catch (Exception e) {
                                e.printStackTrace();
                                available = Boolean.FALSE;
                            }
                        }
                        if (available) {
                            // InternetIP returns a map whose useTime is parsed as an int and whose
                            // remoteInet holds the resolved addresses or null.
                            HashMap hashMap = NetPingManager.InternetIP(ip);
                            String useTime = (String) hashMap.get("useTime");
                            InetAddress[] inetAddressArr = (InetAddress[]) hashMap.get("remoteInet");
                            netPingManager.inetAddresses = inetAddressArr;
                            // A null result with useTime above 10000 triggers one more lookup. A
                            // quicker null leaves inetAddresses null and skips the probe for this
                            // round.
                            if (inetAddressArr != null) {
                                netPingManager.result.add(inetAddressArr[0].getHostAddress());
                            } else if (Integer.parseInt(useTime) > 10000) {
                                // Slow lookup without result: resolve once more
                                InetAddress[] inetAddressArr2 = (InetAddress[]) NetPingManager.InternetIP(ip).get("remoteInet");
                                netPingManager.inetAddresses = inetAddressArr2;
                                if (inetAddressArr2 != null) {
                                    netPingManager.result.add(inetAddressArr2[0].getHostAddress());
                                }
                            }
                            InetAddress[] inetAddresses = netPingManager.inetAddresses;
                            if (inetAddresses != null) {
                                ArrayList resultList = netPingManager.result;
                                // Probes the first resolved address.
                                if (resultList != null && inetAddresses.length > 0) {
                                    InetAddress inetAddress = inetAddresses[0];
                                    String hostAddress = (String) resultList.get(0);
                                    if (inetAddress != null && hostAddress != null) {
                                        // Port 80 is fixed, and the probe times only the TCP
                                        // connect, not any request.
                                        InetSocketAddress inetSocketAddress = new InetSocketAddress(inetAddress, 80);
                                        // Each round starts from the initial timeout.
                                        netPingManager.connectTimeout = 1000;
                                        int attempt = 0;
                                        while (true) {
                                            // delay is reused across rounds and written at index
                                            // attempt, so a round that ends early leaves later
                                            // slots from earlier rounds. Those slots are never
                                            // averaged, because averaging needs all four attempts.
                                            long[] delay = netPingManager.delay;
                                            int status;
                                            if (attempt < 4) {
                                                Socket socket = new Socket();
                                                try {
                                                    long currentTimeMillis = System.currentTimeMillis();
                                                    // connect blocks this handler's thread for up to
                                                    // connectTimeout ms per attempt.
                                                    socket.connect(inetSocketAddress, netPingManager.connectTimeout);
                                                    // Elapsed time is in milliseconds; -1 marks a
                                                    // timeout and -2 any other I/O failure.
                                                    delay[attempt] = System.currentTimeMillis() - currentTimeMillis;
                                                } catch (SocketTimeoutException e) {
                                                    delay[attempt] = -1L;
                                                    e.printStackTrace();
                                                } catch (IOException e) {
                                                    delay[attempt] = -2L;
                                                    e.printStackTrace();
                                                } finally {
                                                    try {
                                                        // The socket is closed whether or not the connect
                                                        // succeeded, so each attempt uses a fresh one.
                                                        socket.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                long last = delay[attempt];
                                                if (last == -1L) {
                                                    // Timed out: allow more time for the next attempt
                                                    netPingManager.connectTimeout += 4000;
                                                    // Stops only on the second timeout in a row.
                                                    if (attempt <= 0 || delay[attempt - 1] != -1L) {
                                                        attempt++;
                                                        continue;
                                                    }
                                                    status = -1;
                                                } else {
                                                    // An I/O failure stops the round only when the
                                                    // previous attempt also failed with -2. A -1
                                                    // followed by -2, or the reverse, is no streak, and
                                                    // the loop continues.
                                                    if (last != -2L || attempt <= 0 || delay[attempt - 1] != -2L) {
                                                        attempt++;
                                                        continue;
                                                    }
                                                    status = -2;
                                                }
                                            } else {
                                                // All four attempts finished without two like
                                                // failures in a row.
                                                status = 0;
                                            }
                                            // Two failures in a row: give up without reporting
                                            if (status == -1 || status == -2) {
                                                break;
                                            }
                                            // Only positive delays are averaged. For example, 120,
                                            // -1, 80, 100 sums 300 over 3 successes and reports
                                            // 100, and after that one timeout attempts 2 and 3 ran
                                            // with a 5000 ms limit. A 0 ms connect is left out,
                                            // and integer division drops the remainder.
                                            int successCount = 0;
                                            long total = 0L;
                                            for (int k = 0; k < 4; k++) {
                                                long value = delay[k];
                                                if (value > 0L) {
                                                    total += value;
                                                    successCount++;
                                                }
                                            }
                                            // If no attempt succeeded, no callback is made for the
                                            // round.
                                            if (successCount > 0) {
                                                PingCallback callback = netPingManager.callback;
                                                if (callback != null) {
                                                    callback.onPingResult(total / successCount);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            PingCallback callback = netPingManager.callback;
                            if (callback != null) {
                                callback.onPingFailed();
                            }
                        }
                    }
                    // Message 0 is posted to the manager's handler after every message 0, even
                    // with an empty ip, an unavailable network or an abandoned round, as long as
                    // task is non-null. Clearing task stops the loop.
                    if (netPingManager.task != null) {
                        netPingManager.handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
                return;
            default:
                // Message 0 carries the delay text in obj: an empty string shows the failure text,
                // and anything else is shown framed as a delay in ms. Message 1 always shows the
                // failure text, and other what values change nothing.
                super.handleMessage(message);
                int what = message.what;
                MainActivity activity = (MainActivity) target;
                if (what != 0) {
                    if (what == 1) {
                        MainActivity.getServerDelay(activity).setText("网络不通");
                    }
                } else {
                    String delayText = (String) message.obj;
                    if ("".equals(delayText)) {
                        MainActivity.getServerDelay(activity).setText("网络不通");
                    } else {
                        MainActivity.getServerDelay(activity).setText("延迟：" + delayText + "ms");
                    }
                }
                return;
        }
    }
}
