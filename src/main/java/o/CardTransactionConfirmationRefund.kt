/*
 * Relays each true value on trigger into a Unit event on confirmed, and exposes both as read-only
 * views.
 */
package o

import androidx.lifecycle.MediatorLiveData
import common.toReadOnly as asReadOnly

class CardTransactionConfirmationRefund(goBack: Boolean = false): Notifier {

    val trigger = MediatorLiveData<Boolean>()
    val confirmed = TripleSourceLiveData<Unit>().apply {
        addSource(this@CardTransactionConfirmationRefund.trigger) { confirmed ->
            if (confirmed!!)
                setValue(Unit)
        }
    }

    val confirmedLiveData = confirmed.asReadOnly()

    val refundEnabled = trigger.asReadOnly()

    init {
        if (goBack)
            // postValue hands the value to the main thread later, so this true arrives after
            // construction finishes.
            trigger.postValue(true)
    }
}
