package shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import main.MaterialCommonActivity;

/**
 * The immediate reader update dialog's "use other reader" button: the update is declined, which
 * the home's dispatch key 3 reports to the view model (onImmediateUpdateAnswer(FALSE)).
 */
public final class UseOtherReaderAction implements Function0<Unit> {
    private final MaterialCommonActivity activity;

    public UseOtherReaderAction(MaterialCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return (Unit) MaterialCommonActivity.dispatch(new Object[]{activity}, -280000503, 280000506, 0);
    }
}
