package support;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

/**
 * Looks up the definitions of the Koin modules that the application starts, from Java code and
 * from code that is not a Koin component. The get forms resolve the instance now; the others hand
 * back a {@link common.LazyValue} that resolves it on first use.
 */
public class ServiceLocator {

    protected ServiceLocator() {
    }

    public static <T> T get(Class<T> clazz) {
        return KoinJavaComponent.get(clazz);
    }

    public static <T> T get(Class<T> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }

    public static <T> T create(Class<T> clazz) {
        return get(clazz);
    }

    public static <T> T create(Class<T> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return get(clazz, qualifier, parameters);
    }

    public static <T> common.LazyValue<T> inject(Class<T> clazz) {
        return common.LazyValue.of(KoinJavaComponent.inject(clazz));
    }

    public static <T> common.LazyValue<T> inject(Class<T> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return common.LazyValue.of(KoinJavaComponent.inject(clazz, qualifier, parameters));
    }

    public static <T> common.LazyValue<T> injectWithParameters(Class<T> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return inject(clazz, qualifier, parameters);
    }

    public static <T> common.LazyValue<T> resolveWithParameters(Class<T> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return inject(clazz, qualifier, parameters);
    }

    public static <T> common.LazyValue<T> lazy(Class<T> clazz) {
        return inject(clazz);
    }

    public static <T> common.LazyValue<T> lazyGet(Class<T> clazz) {
        return inject(clazz);
    }

    public static <T> common.LazyValue<T> resolve(Class<T> clazz) {
        return inject(clazz);
    }

    public static <T> common.LazyValue<T> locate(Class<T> clazz) {
        return inject(clazz);
    }

    public static <T> common.LazyValue<T> provide(Class<T> clazz) {
        return inject(clazz);
    }

    public static <T> common.LazyValue<T> provider(Class<T> clazz) {
        return inject(clazz);
    }

    public static <T> common.LazyValue<T> getService(Class<T> clazz) {
        return inject(clazz);
    }
}
