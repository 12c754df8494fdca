/*
 * Holds shared static state for reflective lookups: a one-element parameter-type list naming
 * Bundle, and a map from marker classes to their resolved methods.
 */
package o;

import androidx.collection.ArrayMap;
import kotlin.reflect.KClass;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class BundleMethodCache {
    /**
     * The getter returns this same array, so every caller shares one instance.
     */
    private static final Class<Bundle>[] bundleParamTypes = (Class<Bundle>[]) new Class[]{Bundle.class};
    private static final ArrayMap<KClass<? extends Marker>, Method> methodCache = new ArrayMap<>();

    public static final Class<Bundle>[] getBundleParamTypes() {
        return bundleParamTypes;
    }

    public static final ArrayMap<KClass<? extends Marker>, Method> getMethodCache() {
        return methodCache;
    }
}
