/*
 * Pairs a name with an AtomicLong counter whose starting value must be positive. Static accessors
 * expose the name, the counter and a class-wide Logger.
 */
package app;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class NamedCounter {

    private final String name;
    public final AtomicLong counter = new AtomicLong();
    private static final Logger logger = Logger.getLogger(NamedCounter.class.getName());

    public static String getName(NamedCounter instance) {
        return instance.name;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static AtomicLong getCounter(NamedCounter instance) {
        return instance.counter;
    }

    public NamedCounter(String name, long value) {
        // Zero and negative starting values are rejected, so new NamedCounter("x", 0) throws
        // IllegalArgumentException.
        if (!(value > 0)) {
            throw new IllegalArgumentException("value must be positive");
        }
        this.name = name;
        counter.set(value);
    }

    public final class Value {
        public final long value;

        /**
         * The byte argument is ignored. This constructor only delegates to the private one.
         */
        public Value(long value, byte unused) {
            this(value);
        }

        private Value(long value) {
            this.value = value;
        }
    }
}
