/*
 * Integer ids for six dimension resources, as compile-time constants. They are ids, not sizes, so
 * a size has to be read through the resource system before it is used in layout math.
 */
package space.calnonex.zeus;

public final class R$dimen {
    public static final int common_corner_radius = 2131165272;
    public static final int dialog_margin = 2131165329;
    public static final int main_btn_height = 2131165733;
    public static final int main_btn_margin = 2131165734;
    public static final int text_size = 2131166006;
    public static final int top_bar_height = 2131166015;

    private R$dimen() {
    }
}
