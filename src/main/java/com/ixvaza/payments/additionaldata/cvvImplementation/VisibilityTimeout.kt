/*
 * Keeps running true for timeout milliseconds after each start, using a coroutine in scope to
 * clear it; stop clears it at once.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VisibilityTimeout(
    private val timeout: Long = DEFAULT_VISIBILITY_TIMEOUT,
    private val scope: CoroutineScope
) {
    private var job: Job? = null
    val running = MutableStateFlow(false)

    companion object {
        const val DEFAULT_VISIBILITY_TIMEOUT = 1_200L
    }

    fun start() {
        // Cancelling the earlier job restarts the countdown, so its delay cannot clear the flag
        // early.
        job?.cancel()
        running.update { true }
        job = scope.launch {
            delay(timeout)
            running.update { false }
        }
    }

    fun stop() {
        job?.cancel()
        running.update { false }
    }

}
