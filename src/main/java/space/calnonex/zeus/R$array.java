/*
 * Holds the integer id of one array resource as a compile-time constant.
 */
package space.calnonex.zeus;

public final class R$array {
    public static final int bypass_private_route = 2130903040;

    private R$array() {
    }
}
