package app.request;

import app.net.HttpClient;
import java.util.Map;
import net.HttpCallback;

/**
 * A signed request while it is put together (address, headers, callback, client and builder), and
 * the finished request made from its builder.
 */
public final class RequestTask {
    public String url;
    public Map<String, String> headers;
    public HttpCallback callback;
    public HttpClient client;
    public RequestBuilder requestBuilder;

    public RequestTask() {
    }

    public RequestTask(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}
