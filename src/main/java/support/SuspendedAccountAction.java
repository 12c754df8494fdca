package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import main.MaterialCommonActivity;

/** The suspended-account warning's button: a suspended merchant can't go on, so the home logs out. */
public final class SuspendedAccountAction implements Function0<Unit> {
    private final MaterialCommonActivity activity;

    public SuspendedAccountAction(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.logoutUser();
        return Unit.INSTANCE;
    }
}
