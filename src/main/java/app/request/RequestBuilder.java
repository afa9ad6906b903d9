package app.request;

import app.headers.HeaderList;
import java.net.URI;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a request (its address and header list); enqueue runs a call on a dispatcher.
 */
public final class RequestBuilder {
    public URI url;
    public final HeaderList headers = new HeaderList();

    /** Runs call on dispatcher, in the empty context. */
    public static void enqueue(CoroutineDispatcher dispatcher, Runnable call) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, call);
    }
}
