/*
 * Process-wide cache keyed by object identity plus an integer salt. getInstance creates it lazily
 * through InstanceFactory using double-checked locking. EMPTY is a separate instance whose map is
 * immutable and always empty.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DepositDetailFragment {

    static final DepositDetailFragment EMPTY = new DepositDetailFragment(true);

    /**
     * volatile is needed so the unsynchronized first read in getInstance never sees a partly
     * constructed instance.
     */
    private static volatile DepositDetailFragment instance;

    final Map<IdentityKey, MQVPrivateParameters.CachedValue<?, ?>> cache;

    DepositDetailFragment() {
        cache = new HashMap<IdentityKey, MQVPrivateParameters.CachedValue<?, ?>>();
    }

    private DepositDetailFragment(boolean empty) {
        // Collections.emptyMap is immutable, so any put on EMPTY's cache throws
        // UnsupportedOperationException.
        cache = Collections.emptyMap();
    }

    public static DepositDetailFragment getInstance() {
        DepositDetailFragment i = instance;
        if (i == null) {
            synchronized (DepositDetailFragment.class) {
                i = instance;
                if (i == null) {
                    instance = i = InstanceFactory.create();
                }
            }
        }
        return i;
    }

    static final class IdentityKey {
        private final java.lang.Object value;
        private final int salt;

        IdentityKey(java.lang.Object value, int salt) {
            this.value = value;
            this.salt = salt;
        }

        @Override
        public final int hashCode() {
            // Identity hash times 65535 plus salt; keys that are equal by equals always yield the
            // same hash.
            return System.identityHashCode(this.value) * 65535 + this.salt;
        }

        @Override
        public final boolean equals(java.lang.Object other) {
            if (!(other instanceof IdentityKey)) {
                return false;
            }
            IdentityKey other_ = (IdentityKey)other;
            // Uses reference equality, so distinct objects that are equal by equals() still form
            // different keys.
            return this.value == other_.value && this.salt == other_.salt;
        }
    }
}
