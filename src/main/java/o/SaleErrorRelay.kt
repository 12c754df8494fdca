/*
 * Hands each error to the view model's state through postValueIfChanged after a LiveState cast;
 * null throws.
 */
package o

class SaleErrorRelay(private val model: SaleViewModel) : Function1<ErrorModel?, Unit> {
    override fun invoke(error: ErrorModel?) {
        (SaleViewModel.stateHolderOf(model).state as LiveState<ErrorModel>).postValueIfChanged(error!!)
    }

}
