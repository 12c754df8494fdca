/*
 * Holds a map from Key to protobuf GeneratedExtension values. create() gives a new registry backed
 * by a mutable HashMap. empty() always returns one shared instance whose map is
 * Collections.emptyMap(), so a put into that map throws UnsupportedOperationException.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeRegistry {
    private static final AttributeRegistry EMPTY = new AttributeRegistry((byte) 0);
    public final Map<Key, com.google.protobuf.GeneratedMessageLite.GeneratedExtension<?, ?>> entries;

    public static AttributeRegistry create() {
        return new AttributeRegistry();
    }

    public static AttributeRegistry empty() {
        return EMPTY;
    }

    AttributeRegistry() {
        this.entries = new HashMap();
    }

    private AttributeRegistry(byte b) {
        this.entries = Collections.emptyMap();
    }

    public static final class Key {
        private final java.lang.Object identity;
        private final int code;

        public Key(java.lang.Object obj, int i) {
            this.identity = obj;
            this.code = i;
        }

        // The object part of the key is compared by identity.
        @Override
        public final int hashCode() {
            // For an identity hash of 2 and a code of 3 this gives 2*65535+3 = 131073, and larger
            // values simply wrap on overflow.
            return (System.identityHashCode(this.identity) * 65535) + this.code;
        }

        @Override
        public final boolean equals(java.lang.Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            return this.identity == key.identity && this.code == key.code;
        }
    }
}
