/*
 * Koin definition that picks the signature presenter for a transaction: annulments and refunds get
 * SignatureRefundPresenter, and anything else gets SignaturePaymentPresenter. Both receive the
 * same four injected parameters plus the scope's Android context.
 */
package o

import com.model.ixvaza.checkout.TransactionData
import com.model.ixvaza.model.MaterialLoginData
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import signature.MaterialSignatureContract
import signature.MaterialSignatureViewData
import signature.SignaturePaymentPresenter
import signature.SignatureRefundPresenter

object SignaturePresenterCreator: (Scope, ParametersHolder) -> MaterialSignatureContract.Presenter {
    override fun invoke(p1: Scope, p2: ParametersHolder): MaterialSignatureContract.Presenter {
        // The caller must pass the view, login data, view data and transaction data in exactly
        // this order, because destructuring reads them by position.
        val (view: MaterialSignatureContract.View,
            loginData: MaterialLoginData,
            viewData: MaterialSignatureViewData,
            transactionData: TransactionData) = p2
        return when {
            // For example, a transaction with isRefund false and isAnnulment true still takes the
            // refund branch.
            transactionData.isAnnulment || transactionData.isRefund -> {
                SignatureRefundPresenter(
                    view,
                    loginData,
                    viewData,
                    p1.androidContext(),
                    transactionData
                )
            }

            else -> {
                SignaturePaymentPresenter(
                    view,
                    loginData,
                    viewData,
                    p1.androidContext(),
                    transactionData
                )
            }
        }
    }
}
