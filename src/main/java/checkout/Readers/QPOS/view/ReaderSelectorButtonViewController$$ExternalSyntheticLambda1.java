package checkout.Readers.QPOS.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that checks the wrapped callback for null before invoking it.
 */
public final /* synthetic */ class ReaderSelectorButtonViewController$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private final /* synthetic */ Function0 f$0;

    public /* synthetic */ ReaderSelectorButtonViewController$$ExternalSyntheticLambda1(Function0 function0) {
        this.f$0 = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.f$0;
        Intrinsics.checkNotNullParameter(function0, "");
        function0.invoke();
    }
}
