package app.headers;

import java.util.ArrayList;
import java.util.List;

/**
 * The header list of a request: names and values in turn.
 */
public final class HeaderList {
   public final List<String> namesAndValues = new ArrayList<>();
}
