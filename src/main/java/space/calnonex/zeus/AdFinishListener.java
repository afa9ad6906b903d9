/*
 * Callback run when an ad sequence is over, whether an ad was shown or not.
 */
package space.calnonex.zeus;

public interface AdFinishListener {
   void onComplete();
}
