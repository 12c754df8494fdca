package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import main.MaterialCommonActivity;

/**
 * The home's handler of CommonViewModel.biometricEvents (MaterialCommonActivity observes the
 * stream's values with it): the value is not read; the home opens the biometric screen.
 */
public final class BiometricEventHandler implements Function1<Object, Unit> {
    private final MaterialCommonActivity activity;

    public BiometricEventHandler(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        return activity.openBiometric();
    }
}
