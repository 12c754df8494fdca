/*
 * Immutable record that describes a version mismatch. It holds four version values of a shared
 * type T, a file path and a class identifier. Equality and hashing cover the same six fields, so
 * equal records hash alike, and toString lists every field.
 */
package o;

public final class IncompatibleVersionErrorData<T>
{
    private final T actualVersion;
    private final T compilerVersion;
    private final T languageVersion;
    private final T expectedVersion;
    private final String filePath;
    private final ClassIdentifier classId;
    
    public IncompatibleVersionErrorData(final T actualVersion, final T compilerVersion, final T languageVersion, final T expectedVersion, final String filePath, final ClassIdentifier classId) {
        // filePath and classId are checked up front; hashCode relies on them, because it calls
        // their hashCode without a null guard, while the four versions may be null.
        ObjectChecks.requireNotNull(filePath, "");
        ObjectChecks.requireNotNull(classId, "");
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IncompatibleVersionErrorData(actualVersion=");
        sb.append(this.actualVersion);
        sb.append(", compilerVersion=");
        sb.append(this.compilerVersion);
        sb.append(", languageVersion=");
        sb.append(this.languageVersion);
        sb.append(", expectedVersion=");
        sb.append(this.expectedVersion);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", classId=");
        sb.append(this.classId);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public final int hashCode() {
        final T actualVersion = this.actualVersion;
        final int n = 0;
        int hashCode;
        // A null version adds 0 to the hash, so records whose versions are all null differ only by
        // path and class.
        if (actualVersion == null) {
            hashCode = 0;
        }
        else {
            hashCode = actualVersion.hashCode();
        }
        final T compilerVersion = this.compilerVersion;
        int hashCode2;
        if (compilerVersion == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = compilerVersion.hashCode();
        }
        final T languageVersion = this.languageVersion;
        int hashCode3;
        if (languageVersion == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = languageVersion.hashCode();
        }
        final T expectedVersion = this.expectedVersion;
        // n is 0, so expectedVersion follows the same null-to-zero rule as the other three
        // versions.
        int hashCode4 = n;
        if (expectedVersion != null) {
            hashCode4 = expectedVersion.hashCode();
        }
        // Each field is folded in order with a multiplier of 31. Example: with all four versions
        // null, the first four terms are 0 and the result reduces to filePath.hashCode() * 31 +
        // classId.hashCode().
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + this.filePath.hashCode()) * 31 + this.classId.hashCode();
    }
    
    @Override
    public final boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check ignores T, so records built with different version types count as
        // equal when their field values compare equal.
        if (!(o instanceof IncompatibleVersionErrorData)) {
            return false;
        }
        final IncompatibleVersionErrorData other = (IncompatibleVersionErrorData)o;
        // Compares exactly the fields that hashCode uses, which keeps equals and hashCode
        // consistent.
        return ObjectChecks.areEqual(this.actualVersion, other.actualVersion) && ObjectChecks.areEqual(this.compilerVersion, other.compilerVersion) && ObjectChecks.areEqual(this.languageVersion, other.languageVersion) && ObjectChecks.areEqual(this.expectedVersion, other.expectedVersion) && ObjectChecks.areEqual(this.filePath, other.filePath) && ObjectChecks.areEqual(this.classId, other.classId);
    }
}
