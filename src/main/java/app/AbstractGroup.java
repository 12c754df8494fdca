/*
 * Abstract group whose subclasses supply the registry, items, key, header, metadata and flag,
 * while the final methods here fix the descriptor, equality and hashing. Equality compares the
 * flag and then the keys; the hash combines header, items and flag unless HashPolicy asks for
 * identity hashing, and is cached after the first call.
 */
package app;

import java.util.List;

public abstract class AbstractGroup implements DescriptorProvider, ValueHolder {
    /**
     * Zero means not yet computed, so a hash that works out to zero is recomputed on every call.
     */
    private int cachedHashCode;

    private AbstractGroup() {
    }

    public abstract GroupRegistry getRegistry();

    public abstract List<GroupItem> getItems();

    public abstract GroupKey getKey();

    public abstract GroupHeader getHeader();

    public abstract GroupMetadata getMetadata();

    public abstract AbstractGroup withChange(GroupChange change);

    public abstract boolean isFlagged();

    @Override
    public final Descriptor getDescriptor() {
        return Descriptors.of(getRegistry());
    }

    @Override
    public final int hashCode() {
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        // Example: header hash 2, items hash 3 and flagged gives ((2*31)+3)*31+1 = 2016.
        int hashCode = HashPolicy.useIdentityHash(this) ? super.hashCode() : (((getHeader().hashCode() * 31) + getItems().hashCode()) * 31) + (isFlagged() ? 1 : 0);
        this.cachedHashCode = hashCode;
        return hashCode;
    }

    /**
     * The only constructor subclasses can reach, since the no-argument one is private; the byte
     * argument is ignored.
     */
    public AbstractGroup(byte b) {
        this();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AbstractGroup) {
            boolean flagged = isFlagged();
            AbstractGroup other = (AbstractGroup) obj;
            if (flagged == other.isFlagged()) {
                KeyEquality keyEquality = KeyEquality.INSTANCE;
                return KeyEquality.areEqual(getKey(), other.getKey());
            }
        }
        return false;
    }
}
