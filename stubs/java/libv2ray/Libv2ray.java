// Stand-in for the V2Ray core library (libv2ray), a device-level VPN engine that can't be built here.
package libv2ray;

/** Facts about the core. */
public final class Libv2ray {
    /** Version of the stand-in core. */
    public static String checkVersionX() {
        return "stand-in core 1.0";
    }
}
