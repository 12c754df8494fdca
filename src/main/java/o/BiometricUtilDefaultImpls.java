package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class BiometricUtilDefaultImpls {
    public static final Context resolveContext(Resolver receiver) {
        Intrinsics.checkNotNullParameter(receiver, "");
        // Any failure in the lookup or the cast is rethrown as ContextResolutionException, and the
        // cause is dropped.
        try {
            Object result = receiver.resolve(QualifierProvider.qualifierOf(Context.class), null, null);
            return (Context) result;
        } catch (Exception e) {
            throw new ContextResolutionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
        }
    }
}
