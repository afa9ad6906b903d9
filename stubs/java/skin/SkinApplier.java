// Stand-in for QMUI's skin applier, which can't be had here:
// the code uses a member no QMUI release has.
package skin;

import android.view.View;
import android.widget.TextView;

import res.ThemeAttrs;

/**
 * Gives a view the background and text colour that a SkinBuilder's attrs hold in the view's theme;
 * separators are drawn by the views' ViewBorderHelper instead.
 */
public final class SkinApplier {
    private SkinApplier() {
    }

    public static void apply(View view, SkinBuilder skin) {
        String background = skin.values.get("background");
        if (background != null) {
            view.setBackground(ThemeAttrs.resolveDrawable(view.getContext(), Integer.parseInt(background)));
        }
        String textColor = skin.values.get("textColor");
        if (textColor != null && view instanceof TextView) {
            ((TextView) view).setTextColor(
                    ThemeAttrs.resolveColor(view.getContext().getTheme(), Integer.parseInt(textColor)));
        }
    }
}
