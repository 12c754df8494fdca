/*
 * Casts the view model's error state to LiveState and passes the error to postValueIfChanged; a
 * null error throws.
 */
package o

class SaleErrorObserver(private val model: SaleViewModel) : Function1<ErrorModel?, Unit> {
    override fun invoke(error: ErrorModel?) {
        (SaleViewModel.stateHolderOf(model).state as LiveState<ErrorModel>).postValueIfChanged(error!!)
    }

}
