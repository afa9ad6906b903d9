/*
 * Integer ids for three layout resources, consecutive from 2131492892 to 2131492894; passing one
 * to setContentView inflates that layout.
 */
package space.calnonex.zeus;

public final class R$layout {
    public static final int activity_index = 2131492892;
    public static final int activity_main = 2131492893;
    public static final int activity_splash = 2131492894;

    private R$layout() {
    }
}
