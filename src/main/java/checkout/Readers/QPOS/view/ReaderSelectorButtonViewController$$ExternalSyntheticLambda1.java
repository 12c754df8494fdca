package checkout.Readers.QPOS.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

import support.TrackingHelper;

/**
 * Click listener that tracks an event for the wrapped callback with an empty label before invoking
 * it.
 */
public final /* synthetic */ class ReaderSelectorButtonViewController$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private final /* synthetic */ Function0 f$0;

    public /* synthetic */ ReaderSelectorButtonViewController$$ExternalSyntheticLambda1(Function0 function0) {
        this.f$0 = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.f$0;
        // Tracking runs first, so the event is recorded even if the callback throws.
        TrackingHelper.trackEvent(function0, "");
        function0.invoke();
    }
}
