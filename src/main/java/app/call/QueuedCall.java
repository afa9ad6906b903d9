package app.call;

import java.io.IOException;

/**
 * Makes a call on the thread that runs it and hands the outcome to the response callback.
 */
public final class QueuedCall implements Runnable {
    public final ClientCall call;
    public final ResponseCallback callback;

    public QueuedCall(ClientCall call, ResponseCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String body;
        try {
            body = this.call.execute();
        } catch (IOException | IllegalArgumentException e) {
            // No reply, a non-2xx status, or an address with no server in front of it.
            this.callback.onFailure();
            return;
        }
        this.callback.onResponse(body);
    }
}
