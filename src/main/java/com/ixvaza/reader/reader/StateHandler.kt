package com.ixvaza.reader.reader

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.reader.state.ReaderChipProcessState
import com.ixvaza.reader.reader.state.ReaderConnectedIdleState
import com.ixvaza.reader.reader.state.ReaderEnablementTokenProcessState
import com.ixvaza.reader.reader.state.ReaderNfcProcessState
import com.ixvaza.reader.reader.state.ReaderNotConnectedState
import com.ixvaza.reader.reader.state.ReaderState
import com.ixvaza.reader.reader.state.ReaderStateListener
import com.ixvaza.reader.reader.state.ReaderSwipeProcessState
import com.ixvaza.reader.reader.state.ReaderWaitingCardState
import com.ixvaza.cps.model.model.transaction.CardReadMode

/**
 * Holds the state of one reader and publishes its status: every operation of the reader goes to
 * the current state, and the reader's listener moves it from one state to the next.
 */
internal class StateHandler(
    val device: Device,
    val scanData: ScanData,
    val hardwareReader: HardwareReader,
    private val swipePinDecider: SwipePinDecider,
) {
    private lateinit var listener: ReaderStateListener
    private lateinit var state: ReaderState
    private var readerInfo: ReaderInfo? = null
    private var request: ReaderTransactionRequest? = null
    private val statusData = MutableLiveData<ReaderStatus>()

    val status: LiveData<ReaderStatus> get() = statusData

    val lastStatus: ReaderStatus get() = state.getStatus()

    fun bind(listener: ReaderStateListener) {
        this.listener = listener
        setState(ReaderNotConnectedState(listener))
    }

    fun setState(newState: ReaderState) {
        state = newState
        val newStatus = newState.getStatus()
        if (Looper.myLooper() == Looper.getMainLooper()) statusData.value = newStatus else statusData.postValue(newStatus)
    }

    fun currentState(): ReaderState = state

    fun getState(): ReaderState = state

    /** The info of the connected reader, kept while its enablement token is handled. */
    fun setReaderInfo(info: ReaderInfo) {
        readerInfo = info
        setState(ReaderEnablementTokenProcessState(listener, info))
    }

    fun readerInfo(): ReaderInfo? = readerInfo

    /** An operation on the connected reader ended: the reader is idle again. */
    fun handleReaderInfo(info: ReaderInfo) {
        readerInfo = info
        setState(ReaderConnectedIdleState(listener, device, info))
    }

    fun onReaderInfo(info: ReaderInfo) = handleReaderInfo(info)

    fun onReaderError(info: ReaderInfo) = handleReaderInfo(info)

    fun onConnectionError() {
        readerInfo = null
        setState(ReaderNotConnectedState(listener))
    }

    fun onCompleted() {
        readerInfo?.let { handleReaderInfo(it) }
    }

    /** The reader waits for a card for this request. */
    fun addState(info: ReaderInfo, request: ReaderTransactionRequest) {
        this.request = request
        setState(ReaderWaitingCardState(listener, device, info, request))
    }

    /** Hands a card read to the state that processes cards read that way. */
    fun WaitCardState(): ReaderState = object : ReaderState {
        override fun getStatus(): ReaderStatus = state.getStatus()

        override fun handleWaitCardResult(readCardResult: ReadCardResult) =
            processStateFor(readCardResult).handleWaitCardResult(readCardResult)
    }

    private fun processStateFor(result: ReadCardResult): ReaderState {
        val info = readerInfo!!
        val request = request!!
        val processState = when (result.mode) {
            CardReadMode.Swipe -> ReaderSwipeProcessState(listener, device, info, request, swipePinDecider)
            CardReadMode.Chip -> ReaderChipProcessState(listener, device, info, request)
            CardReadMode.Nfc -> ReaderNfcProcessState(listener, device, info, request)
        }
        setState(processState)
        return processState
    }

    fun cardResultHandler(): ReaderState = state
}
