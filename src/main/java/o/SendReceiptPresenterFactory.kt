/*
 * Koin definition creating a SendReceiptPresenter only from values the caller passes, not from the
 * scope.
 */
package o

import checkout.sendReceipt.SendReceiptMVP
import checkout.sendReceipt.SendReceiptPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendReceiptPresenterFactory :
    Function2<Scope, ParametersHolder, SendReceiptMVP.Presenter> {
    /**
     * Callers must pass four values in constructor order, each cast to its parameter type, and a
     * missing one makes resolution fail.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SendReceiptMVP.Presenter {
        // All four arguments come from the definition parameters, by position.
        return SendReceiptPresenter(
            p2.component1(),
            p2.component2(),
            p2.component3(),
            p2.component4()
        )
    }
}
