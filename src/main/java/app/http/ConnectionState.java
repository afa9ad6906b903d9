package app.http;

/**
 * State of the VPN connection, sent with each status broadcast as CONNECTION_STATE_EXTRA.
 */
public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
