/*
 * Abstract float getter and setter keyed by a property name. The factory adapts
 * android.util.FloatProperty by reusing its name and forwarding reads and writes to it.
 */
package o;

import android.util.FloatProperty;

public abstract class PropertyCompat<T> {
    final String mPropertyName;

    public abstract float getValue(T target);

    public abstract void setValue(T target, float value);

    public PropertyCompat(String str) {
        this.mPropertyName = str;
    }

    public static <T> PropertyCompat<T> createFloatPropertyCompat(final FloatProperty<T> floatProperty) {
        return new PropertyCompat<T>(floatProperty.getName()) {
            @Override // o.PropertyCompat
            public final void setValue(T target, float value) {
                // Uses FloatProperty's primitive setValue, so writes box no Float.
                floatProperty.setValue(target, value);
            }

            @Override // o.PropertyCompat
            public final float getValue(T target) {
                // Property.get returns a Float that is unboxed here; a null would throw
                // NullPointerException.
                return ((Float) floatProperty.get(target)).floatValue();
            }
        };
    }
}
