package com.ixvaza.payments.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.cps.utils.viewModel.ViewModelEvent
import com.ixvaza.cps.utils.viewModel.TriggeredLiveData as combineInvoker
import o.LiveDataUtils.readOnly

class ScannerTimeout(private val scope: CoroutineScope) {

    private val trigger = ViewModelEvent()
    private val enabled = MutableLiveData(false)
    private val expired = MediatorLiveData<Boolean>()
    /** LiveData que indica si el timeout fue alcanzado */
    val timeout: LiveData<Boolean> = readOnly(expired)
    private var job: Job? = null

    init {
        // Al dispararse el evento se cancela el timer en curso y se limpia el estado de timeout
        combineInvoker(expired, trigger).withSources(enabled) { param ->
                job?.cancel()
                trigger.consume()
                expired.setValue(false)
            }
    }

    /** Iniciar el timer de timeout */
    fun start(timeout: Long = DEFAULT_SCANNER_TIMEOUT) {
        job?.cancel()
        expired.setValue(false)
        job = scope.launch {
            delay(timeout)
            expired.postValue(true)
        }
    }

    /** Detener el timer */
    fun stop() = trigger.call()

    companion object {
        const val DEFAULT_SCANNER_TIMEOUT = 10_000L
    }
}
