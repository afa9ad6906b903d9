// Stand-in for QMUI's layout helper, which can't be had here:
// the code uses members no QMUI release has.
package border;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds its view's corners, gives it a shadow and draws the divider lines set in its fields
 * (sizes in pixels; a size of 0 draws nothing).
 */
public final class ViewBorderHelper extends ViewOutlineProvider {
    /** Kept as given. */
    public int hideRadiusSide;
    public int topDividerHeight;
    public int topDividerColor;
    public int topDividerInsetLeft;
    public int topDividerInsetRight;
    public int bottomDividerHeight;
    public int bottomDividerColor;
    public int bottomDividerInsetLeft;
    public int bottomDividerInsetRight;
    public int leftDividerWidth;
    public int leftDividerColor;
    /** Kept as given; no right divider is drawn. */
    public int rightDividerWidth;

    private final View view;
    private final Paint paint = new Paint();
    private int radius;
    private float shadowAlpha = 1f;

    public ViewBorderHelper(View view) {
        this.view = view;
    }

    /** Rounds the corners by radius pixels; a negative radius rounds by half the shorter side. */
    public void setRadius(int radius) {
        this.radius = radius;
        view.setOutlineProvider(this);
        view.setClipToOutline(radius != 0);
        view.invalidateOutline();
    }

    public void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, float shadowAlpha) {
        this.hideRadiusSide = hideRadiusSide;
        this.shadowAlpha = shadowAlpha;
        view.setElevation(shadowElevation);
        setRadius(radius);
    }

    /** Colours the shadow (Android 9 and later). */
    public void setShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
    }

    @Override
    public void getOutline(View v, Outline outline) {
        int w = v.getWidth();
        int h = v.getHeight();
        outline.setRoundRect(0, 0, w, h, radius < 0 ? Math.min(w, h) / 2f : radius);
        outline.setAlpha(shadowAlpha);
    }

    /** Draws the top, bottom and left dividers over the view; called after the view has drawn. */
    public void draw(Canvas canvas) {
        int w = view.getWidth();
        int h = view.getHeight();
        fill(canvas, topDividerColor, topDividerInsetLeft, 0, w - topDividerInsetRight, topDividerHeight);
        fill(canvas, bottomDividerColor, bottomDividerInsetLeft, h - bottomDividerHeight,
                w - bottomDividerInsetRight, h);
        fill(canvas, leftDividerColor, 0, 0, leftDividerWidth, h);
    }

    private void fill(Canvas canvas, int color, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            paint.setColor(color);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
