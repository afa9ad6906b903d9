package app.dispatch;

import com.qmuiteam.qmui.link.b;
import java.net.URI;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a request (its address and header list); enqueue runs a call on a dispatcher.
 */
public final class RequestHandler {
    public URI url;
    public final b headers = new b();

    /** kind is the role number the recovered code builds it with (2: a request builder). */
    public RequestHandler(int kind) {
    }

    /**
     * Runs call on dispatcher. context and mask are the extra arguments of the recovered
     * default-argument call (null, 6): the call always runs in the empty context.
     */
    public static void enqueue(CoroutineDispatcher dispatcher, Runnable call, Object context, int mask) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, call);
    }
}
