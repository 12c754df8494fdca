/*
 * Runs a cancellable countdown that marks waiting as true while it runs. If it expires, it posts
 * false to waiting and a TIMEOUT error.
 */
package com.ixvaza.onboarding.internetconnection

import com.ixvaza.onboarding.internetconnection.model.ConnectionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.MutableLiveValue
import androidx.lifecycle.LiveData

class ConnectionTimeout(
    private val timeout: Long = DEFAULT_CONNECTION_TIMEOUT,
    private val scope : CoroutineScope
) {

    private var job : Job? = null

    private val waitingSource = MutableLiveValue<Boolean>()
    val waiting: LiveData<Boolean> = waitingSource

    private val errorSource = MutableLiveValue<ConnectionError>()
    val error: LiveData<ConnectionError> = errorSource

    /**
     * Cancels the previous job first, so only the latest countdown can report a timeout.
     */
    fun start(){
        waitingSource.value = true
        job?.cancel()
        // Reports a timeout unless stopped or restarted before the delay ends
        job = scope.launch {
            delay(timeout)
            waitingSource.postValue(false)
            errorSource.postValue(ConnectionError.TIMEOUT)
        }
    }

    /**
     * Stopping after the countdown has fired clears waiting but leaves the already-posted TIMEOUT
     * error in place.
     */
    fun stop(){
        waitingSource.value = false
        job?.cancel()
    }

    companion object {
        /**
         * Milliseconds, as passed to delay, so three seconds by default.
         */
        const val DEFAULT_CONNECTION_TIMEOUT = 3000L
    }
}
