package app.net;

import java.net.URI;

/**
 * Parses a request's address, against a base address when one is given. An address that is not
 * absolute is kept, and fails only when the call is made.
 */
public final class UrlBuilder {
    private URI url;

    public void parse(URI base, String input) {
        this.url = base == null ? URI.create(input) : base.resolve(input);
    }

    public URI build() {
        return this.url;
    }
}
