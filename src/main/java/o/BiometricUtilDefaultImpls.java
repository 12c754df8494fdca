package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import kotlin.jvm.internal.Reflection;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.scope.Scope;

public final class BiometricUtilDefaultImpls {
    public static final Context resolveContext(Scope receiver) throws MissingAndroidContextException {
        Intrinsics.checkNotNullParameter(receiver, "");
        // Any failure in the lookup or the cast is rethrown as MissingAndroidContextException, and the
        // cause is dropped.
        try {
            Object result = receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            return (Context) result;
        } catch (Exception e) {
            throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
        }
    }

    /** resolveContext under the name the Koin definitions (FileWrapperProvider, SecureServiceProvider) call. */
    public static final Context isValidPerfMetric(Scope receiver) throws MissingAndroidContextException {
        return resolveContext(receiver);
    }
}
