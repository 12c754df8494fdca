/*
 * Serializable value handler that stores the Class of its value type, supplied when it is
 * constructed.
 */
package o;

import java.io.Serializable;

public abstract class TypedAsync<T> extends ValueHandler<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private Class<T> type;

    public TypedAsync(Class<T> cls) {
        this.type = cls;
    }

    protected TypedAsync(Class<?> cls, byte marker) {
        this.type = (Class<T>) cls;
    }
}
