/*
 * Groups three TypedAsync subclasses, one each for AtomicBoolean, AtomicInteger and AtomicLong;
 * each has a no-argument constructor that passes its own atomic class token and a byte 0 to the
 * TypedAsync constructor.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicTypes {

    public static class AtomicBooleanType extends TypedAsync<AtomicBoolean> {
        public AtomicBooleanType() {
            super(AtomicBoolean.class, (byte) 0);
        }
    }

    public static class AtomicIntegerType extends TypedAsync<AtomicInteger> {
        public AtomicIntegerType() {
            super(AtomicInteger.class, (byte) 0);
        }
    }

    public static class AtomicLongType extends TypedAsync<AtomicLong> {
        public AtomicLongType() {
            super(AtomicLong.class, (byte) 0);
        }
    }
}
