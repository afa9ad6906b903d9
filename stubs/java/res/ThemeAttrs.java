// Stand-in for QMUI's theme-attribute helper, which can't be had here:
// the code uses members no QMUI release has.
package res;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** Reads colours, drawables, sizes and styles that theme attributes name. */
public final class ThemeAttrs {
    private static final int[] PADDING = {
            android.R.attr.paddingLeft, android.R.attr.paddingTop,
            android.R.attr.paddingRight, android.R.attr.paddingBottom};

    private ThemeAttrs() {
    }

    /** The colour attr holds in the theme, 0 if it holds none. */
    public static int resolveColor(Resources.Theme theme, int attr) {
        TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    /** The drawable or colour resource that attr refers to in the context's theme, null if none. */
    public static Drawable resolveDrawable(Context context, int attr) {
        return resolveDrawableWithTheme(context, attr, context.getTheme());
    }

    /** The drawable or colour resource that attr refers to in theme, null if none. */
    public static Drawable resolveDrawableWithTheme(Context context, int attr, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true) || value.resourceId == 0) {
            return null;
        }
        return context.getResources().getDrawable(value.resourceId, theme);
    }

    /** The size in pixels that attr holds in the context's theme, 0 if none. */
    public static int resolveDimension(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] {attr});
        int size = values.getDimensionPixelSize(0, 0);
        values.recycle();
        return size;
    }

    /** Gives view the text appearance and padding of the style that attr names in its theme. */
    public static void applyStyle(TextView view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return;
        }
        TextViewCompat.setTextAppearance(view, value.resourceId);
        TypedArray padding = view.getContext().obtainStyledAttributes(value.resourceId, PADDING);
        view.setPadding(padding.getDimensionPixelSize(0, view.getPaddingLeft()),
                padding.getDimensionPixelSize(1, view.getPaddingTop()),
                padding.getDimensionPixelSize(2, view.getPaddingRight()),
                padding.getDimensionPixelSize(3, view.getPaddingBottom()));
        padding.recycle();
    }
}
