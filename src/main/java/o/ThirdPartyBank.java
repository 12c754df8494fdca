/*
 * Serializable value that names a third-party bank, with equality and hashing based on that name
 * alone.
 */
package o;

import java.io.Serializable;

public final class ThirdPartyBank implements Serializable {
    public final String name;

    public ThirdPartyBank(String str) {
        this.name = str;
    }

    public final String toString() {
        String str = this.name;
        StringBuilder sb = new StringBuilder();
        sb.append("ThirdPartyBank(name=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // The name is dereferenced, so hashing requires it to be non-null, even though equals
        // compares it with areEqual.
        return this.name.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThirdPartyBank)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.name, ((ThirdPartyBank) obj).name);
    }
}
