/*
 * Holds a map behind an abstract type; Impl can only be built internally, and empty() hands out
 * one shared instance over an immutable empty map.
 */
package o;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public abstract class MapHolder {

    public static final class Impl extends MapHolder implements Serializable {
        private static Impl EMPTY = new Impl(Collections.emptyMap());
        private static final long serialVersionUID = 1;
        /**
         * Transient, so it is not serialized, and it starts null.
         */
        private transient Map<java.lang.Object, java.lang.Object> cache;
        private Map<?, ?> map;

        private Impl(Map<?, ?> map) {
            this.map = map;
            this.cache = null;
        }

        public static MapHolder empty() {
            return EMPTY;
        }
    }

}
