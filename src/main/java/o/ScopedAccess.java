/*
 * Immutable grouping of a scope key, a set of access entries and a binding. withAccess returns a
 * new instance with one entry added rather than changing the receiver.
 */
package o;

import java.util.Collections;
import java.util.Set;

public class ScopedAccess {
    private final ScopeKey key;
    private final Set<AccessEntry> accesses;
    private final ScopeBinding binding;

    public ScopedAccess(ScopeKey key, Set<? extends AccessEntry> accesses, ScopeBinding scopeBinding) {
        this.key = key;
        this.accesses = (Set<AccessEntry>) accesses;
        this.binding = scopeBinding;
    }

    public ScopeKey getKey() {
        return this.key;
    }

    public Set<AccessEntry> getAccesses() {
        return this.accesses;
    }

    public ScopeBinding getBinding() {
        return this.binding;
    }

    /**
     * Key and binding carry over unchanged, and a null access set becomes a one-element set.
     */
    public ScopedAccess withAccess(AccessEntry access) {
        Set<AccessEntry> set;
        ScopeKey key = getKey();
        Set<AccessEntry> accesses = getAccesses();
        if (accesses != null) {
            set = SetOps.plus(accesses, access);
        } else {
            set = Collections.singleton(access);
        }
        return new ScopedAccess(key, set, getBinding());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ScopedAccess)) {
            return false;
        }
        ScopedAccess scopedAccess = (ScopedAccess) obj;
        // The access set plays no part in equality. Keys must be the same reference, while
        // bindings are compared with areEqual.
        return RuntimeChecks.areEqual(scopedAccess.getBinding(), getBinding()) && scopedAccess.getKey() == getKey();
    }

    public int hashCode() {
        ScopeBinding binding = getBinding();
        int hashCode = binding != null ? binding.hashCode() : 0;
        // This works out to 32 * h + keyHash. For example, a binding hash of 2 and a key hash of 5
        // give 2 + (62 + 5) = 69. A null binding gives just the key hash.
        return hashCode + (hashCode * 31 + getKey().hashCode());
    }
}
