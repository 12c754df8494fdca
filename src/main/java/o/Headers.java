package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A request's headers, as names and values in pairs, fixed from a Builder when the request is built. */
public final class Headers {
    public final List<String> namesAndValues;

    public Headers(Builder builder, byte marker) {
        this.namesAndValues = Collections.unmodifiableList(new ArrayList<>(builder.namesAndValues));
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList<>();
    }
}
