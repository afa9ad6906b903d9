package app.http;

/**
 * The current state of the VPN connection, shared by the screens and the core.
 */
public final class ConnectionStateHolder {
    public static ConnectionState connectionState = ConnectionState.DISCONNECTED;
}
