/*
 * Collects values into a public list presized to the constructor's capacity; isValidPerfMetric
 * spreads the elements of an Object array into that list in order.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;

public final class DHPrivateKeyParameters {
    public final ArrayList<java.lang.Object> values;

    public DHPrivateKeyParameters(int i) {
        this.values = new ArrayList<>(i);
    }

    public final void isValidPerfMetric(java.lang.Object value) {
        // Null is ignored. Anything that is not an Object array throws with its class as the
        // message, and an empty array adds nothing.
        if (value == null) {
            return;
        }
        if (!(value instanceof java.lang.Object[])) {
            StringBuilder builder = new StringBuilder("").append(value.getClass());
            throw new UnsupportedOperationException(builder.toString());
        }
        java.lang.Object[] array = (java.lang.Object[]) value;
        if (array.length <= 0) {
            return;
        }
        // Grows capacity once for the whole array before the bulk add.
        this.values.ensureCapacity(this.values.size() + array.length);
        Collections.addAll(this.values, array);
    }
}
