/*
 * Stores each received record as the view model's current transaction.
 */
package o

class SaleViewModelTransactionObserver(private val model: SaleViewModel) : Function1<TransactionRecord, Unit> {
    override fun invoke(record: TransactionRecord) {
        SaleViewModel.transactionOf(model).value = record
    }

}
