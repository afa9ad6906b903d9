/*
 * Integer ids for two attribute resources, kept as compile-time constants.
 */
package space.calnonex.zeus;

public final class R$attr {
    public static final int app_content_bg_color = 2130968650;
    public static final int app_primary_color = 2130968651;

    private R$attr() {
    }
}
