package checkout.Readers.QPOS;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

/**
 * The parameters that the screen's PermissionChainer is resolved with: the activity and its permission
 * launcher (the factory's {@code (activity, launcher)}), built by the activity when Koin asks for them.
 */
final class getAndUpdate implements Function0<ParametersHolder> {
    private final MaterialPaymentWithQposReaderActivity activity;

    getAndUpdate(MaterialPaymentWithQposReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public ParametersHolder invoke() {
        try {
            return activity.loadStyle();
        } catch (Throwable thrown) {
            throw getAndUpdate.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
