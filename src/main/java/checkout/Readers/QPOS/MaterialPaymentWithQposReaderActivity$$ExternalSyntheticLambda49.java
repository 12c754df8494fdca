/*
 * Click listener that ignores the clicked view and calls onSecondaryActionClick on the activity it
 * was built with, on each tap.
 */
package checkout.Readers.QPOS;

import android.view.View;

public final /* synthetic */ class MaterialPaymentWithQposReaderActivity$$ExternalSyntheticLambda49 implements View.OnClickListener {
    private final /* synthetic */ MaterialPaymentWithQposReaderActivity f$0;

    public /* synthetic */ MaterialPaymentWithQposReaderActivity$$ExternalSyntheticLambda49(MaterialPaymentWithQposReaderActivity activity) {
        this.f$0 = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.f$0.onSecondaryActionClick();
    }
}
