package staff.v2.editionCreation;

import android.view.View;

import o.TransactionFactoryabortPreviousTransactiontransactionStateObserver1;

public final class RolesAdapter$RoleViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private TransactionFactoryabortPreviousTransactiontransactionStateObserver1.JCERSAPublicKey f$0;

    public RolesAdapter$RoleViewHolder$$ExternalSyntheticLambda0(TransactionFactoryabortPreviousTransactiontransactionStateObserver1.JCERSAPublicKey jCERSAPublicKey) {
        this.f$0 = jCERSAPublicKey;
    }

    @Override
    public final void onClick(View view) {
        ((TransactionFactoryabortPreviousTransactiontransactionStateObserver1.JCERSAPublicKey) null)
                .createTranslationAppearAnimator(this.f$0);
    }
}
