package o;

import java.io.Serializable;

/** Scope settings; a ReaderLookupNavArgs starts with the default service scope. */
public final class ScopeConfig {
    private ScopeConfig() {
    }

    public static final class ServiceScope implements Serializable {
        private static final long serialVersionUID = 1;
        private static final ServiceScope DEFAULT = new ServiceScope();

        public static ServiceScope defaultScope() {
            return DEFAULT;
        }
    }
}
