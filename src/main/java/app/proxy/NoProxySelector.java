/*
 * Provides a ProxySelector that sends every URI direct: select returns
 * ProxyConfigUtil.singletonList of Proxy.NO_PROXY and rejects a null URI with
 * IllegalArgumentException. Connection failures are ignored, since no proxy is in use to mark
 * down.
 */
package app.proxy;

import config.ProxyConfigUtil;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector instance = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return ProxyConfigUtil.singletonList(Proxy.NO_PROXY);
    }
}
