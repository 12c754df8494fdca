package o;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Reaches the app's Koin container from Java code: get(...) resolves a dependency now, inject(...)
 * on first use.
 */
public final class InstallmentsFragment {
    private InstallmentsFragment() {
    }

    public static <T> isScaling<T> JCERSAPublicKey(Class<?> type) {
        return JCERSAPublicKey(type, null, null);
    }

    public static <T> isScaling<T> JCERSAPublicKey(Class<?> type, Qualifier qualifier) {
        return JCERSAPublicKey(type, qualifier, null);
    }

    public static <T> isScaling<T> JCERSAPublicKey(Class<?> type, Qualifier qualifier,
                                                   Function0<ParametersHolder> parameters) {
        final Lazy<T> lazy = KoinJavaComponent.inject(type, qualifier, parameters);
        return new isScaling<T>() {
            @Override
            public T JCERSAPublicKey() {
                return lazy.getValue();
            }

            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static <T> Lazy<T> inject(Class<?> type) {
        return KoinJavaComponent.inject(type);
    }

    public static <T> Lazy<T> lazyInject(Class<?> type) {
        return KoinJavaComponent.inject(type);
    }

    public static <T> Lazy<T> CipherOutputStream(Class<?> type) {
        return KoinJavaComponent.inject(type);
    }

    public static <T> T createTranslationAppearAnimator(Class<?> type) {
        return KoinJavaComponent.get(type);
    }

    public static <T> T createTranslationAppearAnimator(Class<?> type, Qualifier qualifier,
                                                        Function0<ParametersHolder> parameters) {
        return KoinJavaComponent.get(type, qualifier, parameters);
    }

    public static <T> T get(Class<?> type) {
        return KoinJavaComponent.get(type);
    }

    public static <T> T getService(Class<?> type) {
        return KoinJavaComponent.get(type);
    }

    public static <T> T resolve(Class<?> type) {
        return KoinJavaComponent.get(type);
    }
}
