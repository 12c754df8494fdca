/*
 * Holds shared image-loading setup under the application context: a Glide Registry, per-class
 * default request options, a default options factory, a module list and logging settings, all
 * fixed at construction. The only mutable state is the request manager, made on first use by the
 * factory under this object's lock.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

public final class VolatileSizeArrayList extends ContextWrapper {


    static final onPrintReceiptRequested<?, ?> DEFAULT_FACTORY = new ServiceGeneratorModulemodule140invokeinlinedcreate1<>();

    public final AdapterViewOnItemSelectedListener listener;

    public final Registry registry;

    final getRightEdge defaultRequestOptionsFactory;

    final Map<Class<?>, onPrintReceiptRequested<?, ?>> defaultRequestOptionsMap;

    final List<SecT409K1Point<java.lang.Object>> moduleList;

    public final int logLevel;

    private final Glide.CipherOutputStream factory;

    private final accessgetCachecp cache;

    public final boolean isLoggingEnabled;

    private max3 requestManager;

    public VolatileSizeArrayList(Context context, AdapterViewOnItemSelectedListener listener1, Registry registry1, accessgetCachecp cache1, Glide.CipherOutputStream factory1, Map<Class<?>, onPrintReceiptRequested<?, ?>> map, List<SecT409K1Point<java.lang.Object>> list, getRightEdge defaultFactory, boolean flag, int i) {
        // Only the application context is wrapped; the context passed in is not kept.
        super(context.getApplicationContext());
        listener = listener1;
        registry = registry1;
        cache = cache1;
        factory = factory1;
        moduleList = list;
        defaultRequestOptionsMap = map;
        defaultRequestOptionsFactory = defaultFactory;
        isLoggingEnabled = flag;
        logLevel = i;
    }


    /**
     * Synchronized on this, so concurrent callers share one request manager, and its flag is set
     * once, when it is first made.
     */
    public final max3 getRequestManager() {
        synchronized (this) {
            if (requestManager == null) {
                requestManager = factory.createTranslationAppearAnimator();
                requestManager.getFlipperNetworkModule = true;
            }
            return requestManager;
        }
    }

    /**
     * Widens the protected method to public and only delegates.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}
