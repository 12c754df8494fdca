/*
 * Holds a serializable pair of a key identifier and an encrypted key string, with equality decided
 * field by field.
 */
package o;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality compares usedKeyId and encryptedKey. toString never prints either value, and hashCode
 * always throws.
 */
public final class EncryptedTransactionKey2 implements Serializable {
    public EntityId usedKeyId;
    public String encryptedKey;

    public final String toString() {
        // Both casts are of literal null, so the result is the same fixed text for every instance.
        return "EncryptedTransactionKey(usedKeyId=" + ((Object) null) + ", encryptedKey=" + ((String) null) + ")";
    }

    public final int hashCode() {
        // Throwing null raises a NullPointerException, so any hash-based collection that calls
        // hashCode on an instance fails at that point.
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedTransactionKey2)) {
            return false;
        }
        EncryptedTransactionKey2 encryptedTransactionKey = (EncryptedTransactionKey2) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so two
        // instances with both fields unset compare equal.
        if (!Intrinsics.areEqual(this.usedKeyId, encryptedTransactionKey.usedKeyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptedKey, encryptedTransactionKey.encryptedKey)) {
            return false;
        }
        return true;
    }
}
