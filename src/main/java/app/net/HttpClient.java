package app.net;

import app.dispatch.IoDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The client that signed requests go through: its calls run on the IO dispatcher.
 */
public final class HttpClient {
    public final CoroutineDispatcher dispatcher = IoDispatcher.instance;
}
