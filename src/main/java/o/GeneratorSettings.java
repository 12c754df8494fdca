/*
 * Holds a generator, a listener and two flags in final fields. The two-argument constructor chains
 * to the four-argument one with a null listener and strict off, and getEmpty returns one shared
 * instance.
 */
package o;

public final class GeneratorSettings {
    // Shared instance without a generator, with both flags off.
    private static final GeneratorSettings EMPTY = new GeneratorSettings(null, false);
    public static final Token TOKEN = new Token((byte) 0);
    final boolean enabled;
    final Generator generator;
    final Listener listener;
    final boolean strict;

    public GeneratorSettings(Generator generator, boolean enabled) {
        this(generator, null, enabled, false);
    }

    public GeneratorSettings(Generator generator, Listener listener, boolean enabled, boolean strict) {
        this.generator = generator;
        this.listener = listener;
        this.enabled = enabled;
        this.strict = strict;
    }

    public static final GeneratorSettings getEmpty() {
        return EMPTY;
    }

    public static final class Token {
        private Token() {
        }

        /**
         * Ignores the byte and only delegates to the private no-argument constructor.
         */
        public Token(byte b) {
            this();
        }
    }
}
