/*
 * Immutable value pairing an owner name with a Payload fiscal id. Both are required to be
 * non-null, and equality, hashing and the text form are all built from these two fields.
 */
package o;

import java.io.Serializable;

public final class ThirdPartyOwner implements Serializable {
    public final Payload fiscalId;
    public final String name;

    public ThirdPartyOwner(String name, Payload fiscalId) {
        // Nulls are rejected before assignment so that hashCode and equals can call methods on
        // both fields without null checks.
        Checks.checkParameterNotNull(name, "");
        Checks.checkParameterNotNull(fiscalId, "");
        this.name = name;
        this.fiscalId = fiscalId;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier so that the order of the fields affects the result; it
        // stays consistent with equals, which compares the same two fields.
        return (this.name.hashCode() * 31) + this.fiscalId.hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so a null argument returns false here.
        if (!(obj instanceof ThirdPartyOwner)) {
            return false;
        }
        ThirdPartyOwner thirdPartyOwner = (ThirdPartyOwner) obj;
        if (!Checks.areEqual((java.lang.Object) this.name, (java.lang.Object) thirdPartyOwner.name) || !Checks.areEqual(this.fiscalId, thirdPartyOwner.fiscalId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String name = this.name;
        Payload fiscalId = this.fiscalId;
        // Produces e.g. ThirdPartyOwner(name=x, fiscalId=...), where the fiscal id part is the
        // Payload's own toString.
        return new StringBuilder("ThirdPartyOwner(name=").append(name).append(", fiscalId=").append(fiscalId).append(")").toString();
    }
}
