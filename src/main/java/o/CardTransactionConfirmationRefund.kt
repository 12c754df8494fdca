package o

class CardTransactionConfirmationRefund(goBack: Boolean = false): Notifier {

    val trigger = MediatingLiveData<Boolean>()
    val confirmed = TripleSourceLiveData<Unit>().apply {
        // A false trigger never emits; only true confirms.
        addSource(trigger) { confirmed ->
            if (confirmed!!)
                setValue(Unit)
        }
    }

    val confirmedLiveData = confirmed.asReadOnly()

    val refundEnabled = trigger.asReadOnly()

    init {
        if (goBack)
            // postValue defers delivery to the main thread, so observers see true on a later pass.
            trigger.postValue(true)
    }
}
