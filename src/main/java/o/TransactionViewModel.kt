/*
 * Exposes one fixed transaction through two parallel live-data chains, each wrapped in an
 * ObservableValue.
 */
package o

class TransactionViewModel(val transaction: TransactionRecord) : BaseViewModel() {
    private val transactionSource = ConstantLiveData(transaction)
    /**
     * The combiner copies every value from transactionSource into this live data, and the second
     * chain below does the same.
     */
    val cardState = TripleSourceLiveData<TransactionRecord>().also { liveData ->
        liveData.combiner.addSource(transactionSource) { liveData.value = it }
    }
    val cardStateCopy = TripleSourceLiveData<TransactionRecord>().also { liveData ->
        liveData.combiner.addSource(transactionSource) { liveData.value = it }
    }
    val cardValue = ObservableValue(cardState)
    val cardValueCopy = ObservableValue(cardStateCopy)
}
