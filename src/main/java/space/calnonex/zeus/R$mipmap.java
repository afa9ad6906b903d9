/*
 * Holds the id of the single mipmap resource, zeus, as a compile-time constant.
 */
package space.calnonex.zeus;

public final class R$mipmap {
    public static final int zeus = 2131623936;

    private R$mipmap() {
    }
}
