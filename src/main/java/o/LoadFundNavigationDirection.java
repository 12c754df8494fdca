/*
 * Value object holding one complementary code that the constructor checks is non-null. Equality,
 * hashing and the string form are all derived from that code alone, so two instances with equal
 * codes are interchangeable as keys or in comparisons.
 */
package o;

public final class LoadFundNavigationDirection extends Placeholder {
    public final String complementaryCode;

    public LoadFundNavigationDirection(String complementaryCode) {
        super();
        NullChecks.checkParameter(complementaryCode, "");
        this.complementaryCode = complementaryCode;
    }

    @Override
    public final String toString() {
        String code = this.complementaryCode;
        return "LoadFundNavigationDirection(complementaryCode=" + code + ")";
    }

    @Override
    public final int hashCode() {
        return this.complementaryCode.hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        // Identity returns true at once; otherwise only another instance of this class with an
        // equal code matches, and null fails the instanceof test.
        if (this != obj) {
            if (!(obj instanceof LoadFundNavigationDirection)) {
                return false;
            }
            LoadFundNavigationDirection loadFundNavigationDirection = (LoadFundNavigationDirection) obj;
            if (!NullChecks.areEqual((java.lang.Object) complementaryCode,
                    (java.lang.Object) loadFundNavigationDirection.complementaryCode)) {
                return false;
            }
        }
        return true;
    }
}
