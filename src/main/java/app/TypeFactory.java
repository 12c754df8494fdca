/*
 * Declares one method that builds a TypeInfo from mappings, an id and two type bindings. The
 * nested Unsupported singleton checks its four arguments and then throws IllegalArgumentException,
 * so it fits only where creation must be refused.
 */
package app;

import o.Checks;

public interface TypeFactory {
    TypeInfo create(Proto.GOST28147Mappings mappings, String id, MaterialSettingsItemBinding first, MaterialSettingsItemBinding second);

    /* Shared instance that rejects every call. */
    public static final class Unsupported implements TypeFactory {
        /**
         * The private constructor makes this the only instance.
         */
        public static final Unsupported INSTANCE = new Unsupported();

        private Unsupported() {
        }

        @Override
        public final TypeInfo create(Proto.GOST28147Mappings mappings, String id, MaterialSettingsItemBinding first, MaterialSettingsItemBinding second) {
            Checks.checkParameter(mappings, "");
            Checks.checkParameter(id, "");
            Checks.checkParameter(first, "");
            Checks.checkParameter(second, "");
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
