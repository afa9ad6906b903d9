/*
 * Integer ids for three drawable resources; ic_zeus and icon_catz are adjacent, 2131230896 and
 * 2131230897.
 */
package space.calnonex.zeus;

public final class R$drawable {
    public static final int ic_zeus = 2131230896;
    public static final int icon_catz = 2131230897;
    public static final int shape_border_blue = 2131231006;

    private R$drawable() {
    }
}
