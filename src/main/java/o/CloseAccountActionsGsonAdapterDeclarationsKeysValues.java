/*
 * Nests Accessors, a serializable ConfigurationBase element holding setter, wither, getter and
 * predicate prefixes plus an optional Tag.
 */
package o;

import java.io.Serializable;

public final class CloseAccountActionsGsonAdapterDeclarationsKeysValues extends ConfigurationBase {

    public static final class Accessors extends ConfigurationBase.Element implements Serializable {
        private static final long serialVersionUID = 1L;
        private String setter;
        private String wither;
        private String getter;
        private String predicatePrefix;
        private Tag tag;

        public Accessors() {
            // The default prefixes are set, with and get.
            this("set", "with", "get", "");
        }

        private Accessors(String setter, String wither, String getter, String predicatePrefix) {
            this.setter = setter;
            this.wither = wither;
            this.getter = getter;
            this.predicatePrefix = predicatePrefix;
            // Every Accessors starts without a tag.
            this.tag = null;
        }
    }

    public static interface Tag {
    }
}
