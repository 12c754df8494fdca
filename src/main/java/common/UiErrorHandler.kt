package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import o.Labeled
import o.ObservableStateHolder

/**
 * The errors of an error holder as UiError: each error it holds is critical (the screen closes on it),
 * its name the dialog's title and its tag the text, as the other screens read a Labeled error.
 */
class UiErrorHandler(private val holder: ObservableStateHolder<ErrorModel>) {

    private val _errorEvent = MediatorLiveData<UiError<ErrorType>>().apply {
        addSource(holder.state) { if (it.hasValue) value = UiError(ErrorType.Critical, it.name, it.tag) }
    }

    val errorEvent: LiveData<UiError<ErrorType>> = _errorEvent

    /** The screen dealt with [error], the one the holder holds: it leaves the holder. */
    fun dismiss(error: UiError<ErrorType>) {
        holder.onErrorResolved(holder.state.value ?: Labeled.empty())
    }
}
