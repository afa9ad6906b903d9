package app.call;

import android.os.Handler;
import android.os.Looper;

import app.request.RequestTask;

/**
 * Hands the outcome of a request's call to the task's HttpCallback on the main thread.
 */
public final class ResponseCallback {
   public final RequestTask task;

   public ResponseCallback(RequestTask task) {
      this.task = task;
   }

   public void onResponse(String body) {
      new Handler(Looper.getMainLooper()).post(() -> this.task.callback.onSuccess(body));
   }

   public void onFailure() {
      new Handler(Looper.getMainLooper()).post(() -> this.task.callback.onFailure());
   }
}
