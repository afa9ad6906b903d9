package net;

/**
 * Receives the outcome of a signed request on the main thread: the reply body, or a failure.
 */
public abstract class HttpCallback {
   public abstract void onSuccess(String response);

   public abstract void onFailure();
}
