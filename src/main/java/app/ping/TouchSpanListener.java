/*
 * Declares one callback that receives a boolean hit flag for a touched span.
 */
package app.ping;

public interface TouchSpanListener {
    void setTouchSpanHit(boolean hit);
}
