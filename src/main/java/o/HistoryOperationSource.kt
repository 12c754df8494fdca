/*
 * Builds the card reader states offered for a past operation. It starts from the deposit account's
 * operations and switches onto the login settings. The settings value is ignored, so it only
 * triggers rebuilding the list from the latest operations value and the stored history operation.
 */
package o

import androidx.lifecycle.LiveData
import o.LiveDataMapping as Transformations
import com.ixvaza.model.HistoryOperation

class HistoryOperationSource(
    viewModel: DepositAccountViewModel,
    loginViewModel: LoginViewModel,
    private val operation: HistoryOperation
) : OperationSource {
    override val operationResult: LiveData<OperationResult2<OperationResult, List<ReaderState>>>

    init {
        operationResult = Transformations.map(viewModel.operations, identityMapper()).switchMap { op ->
            Transformations.map(loginViewModel.settings, identityMapper()).map {
                val list = ArrayList<ReaderState>()
                list.addAll(paymentKinds(op))
                list.addAll(tapToPhoneFallback())
                list as List<ReaderState>
            }
        }
    }

    /**
     * A tap-to-phone payment whose currency config disables tap to phone gets neither state, so
     * the combined list is empty.
     */
    private fun paymentKinds(op: CurrencyConfig): List<ReaderState> =
        if (op.tapToPhone.isEnabled() && operation.isTapToPhonePayment()) listOf(ReaderState.Secondary)
        else emptyList()

    /**
     * Any non-tap-to-phone operation always gets the default primary state.
     */
    private fun tapToPhoneFallback(): List<ReaderState> =
        if (!operation.isTapToPhonePayment()) listOf(ReaderState.Primary.Default) else emptyList()
}
