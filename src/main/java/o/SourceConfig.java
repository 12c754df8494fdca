package o;

import java.io.Serializable;

/** Source settings; a ReaderLookupNavArgs starts with a new number source. */
public final class SourceConfig {
    private SourceConfig() {
    }

    public static final class Source implements Serializable {
        private static final long serialVersionUID = 1;

        public static Source create() {
            return new Source();
        }
    }
}
