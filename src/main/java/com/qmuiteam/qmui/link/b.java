package com.qmuiteam.qmui.link;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.request.RequestTask;

/**
 * Two roles in one class, as the recovered code uses it: made with no arguments, the header list
 * of a request (names and values in turn); made on a request task, the response callback that
 * hands the outcome of the call to the task's HttpCallback on the main thread.
 */
public final class b {
   public final List<String> namesAndValues = new ArrayList<>();
   public final RequestTask task;

   public b() {
      this.task = null;
   }

   /** kind is the role number the recovered code passes (3: the response callback). */
   public b(RequestTask task, int kind) {
      this.task = task;
   }

   public void onResponse(String body) {
      new Handler(Looper.getMainLooper()).post(() -> this.task.callback.onSuccess(body));
   }

   public void onFailure() {
      new Handler(Looper.getMainLooper()).post(() -> this.task.callback.onFailure());
   }
}
