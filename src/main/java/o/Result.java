/*
 * Holds either a value or an error, leaving the other null.
 */
package o;

import java.util.Arrays;

public final class Result<V> {
    final Throwable error;
    public final V value;

    public Result(V value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable th) {
        this.error = th;
        this.value = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        V v = this.value;
        // Results are equal when this value is non-null and equals the other's value; otherwise
        // equality falls back to comparing both errors by their toString text.
        if (v != null && v.equals(result.value)) {
            return true;
        }
        Throwable th = this.error;
        // If this result has a null value and a null error, it equals only itself.
        if (th == null || result.error == null) {
            return false;
        }
        return th.toString().equals(result.error.toString());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error});
    }
}
