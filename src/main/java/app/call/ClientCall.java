package app.call;

import app.request.RequestBuilder;
import app.net.HttpClient;
import app.request.RequestTask;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One call of a request on a client: started at most once (executed), made by execute as an HTTP
 * GET.
 */
public final class ClientCall {
    public final HttpClient client;
    public final RequestTask request;
    public final AtomicBoolean executed = new AtomicBoolean();
    /** Where the call was started. */
    public Throwable trace;

    public ClientCall(HttpClient client, RequestTask request) {
        this.client = client;
        this.request = request;
    }

    /**
     * GETs the request's address with its headers and returns the reply body; a status other than
     * 2xx is an IOException, and so is a failed connection. An address that is not absolute throws
     * IllegalArgumentException.
     */
    public String execute() throws IOException {
        RequestBuilder builder = this.request.requestBuilder;
        HttpURLConnection connection = (HttpURLConnection) builder.url.toURL().openConnection();
        try {
            List<String> headers = builder.headers.namesAndValues;
            for (int i = 0; i < headers.size(); i += 2) {
                connection.addRequestProperty(headers.get(i), headers.get(i + 1));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP status " + code);
            }
            try (InputStream body = connection.getInputStream()) {
                return new String(body.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
