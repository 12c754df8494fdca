package o;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class BundleMethodCache {
    /**
     * One shared array is returned by the getter, so writing into it changes it for every caller.
     */
    private static final Class<Bundle>[] bundleParamTypes = (Class<Bundle>[]) new Class[]{Bundle.class};
    private static final SimpleCache<Key<? extends Marker>, Method> methodCache = new SimpleCache<>();

    public static final Class<Bundle>[] getBundleParamTypes() {
        return bundleParamTypes;
    }

    public static final SimpleCache<Key<? extends Marker>, Method> getMethodCache() {
        return methodCache;
    }
}
