/*
 * Immutable result that records only whether a financing cost request succeeded, with equality,
 * hashing and a string form all based on that one flag.
 */
package o;

public final class FinancingCostResult
{
    public final boolean success;
    
    public FinancingCostResult(final boolean success) {
        this.success = success;
    }
    
    @Override
    public final String toString() {
        final boolean success = this.success;
        final StringBuilder sb = new StringBuilder();
        sb.append("FinancingCostResult(success=");
        sb.append(success);
        sb.append(")");
        return sb.toString();
    }
    
    @Override
    public final boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinancingCostResult)) {
            return false;
        }
        final FinancingCostResult other = (FinancingCostResult)o;
        return this.success == other.success;
    }
    
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses, so two results with the same flag
        // always hash alike.
        return this.success ? 1231 : 1237;
    }
}
