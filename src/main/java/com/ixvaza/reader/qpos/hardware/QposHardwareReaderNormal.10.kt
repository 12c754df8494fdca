package com.ixvaza.reader.qpos.hardware

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.payments.transaction.pinDecider.PinDecider
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.model.card.Bin
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.model.operation.ReaderOperationUtils
import kotlinx.coroutines.launch

internal class QposHardwareReaderNormal(
        private val qposService: IQposService,
        private val clock: Clock,
        private val pinDecider: PinDecider) : GardazoHardwareReader(), QposHardwareReader {
    private val qposSwipeHandler = QPosSwipeHandler(qposService, this)
    private val gardazoChipHandler = GardazoChipHandler(GardazoCardReadCallback(this, clock), qposService)
    private val qposNfcHandler = QPosNfcHandler(qposService, clock, this)
    private val pendingTlvs = mutableListOf<String>()

    private fun doRequestSwipePin(swipe: ReadCardResult.Swipe, model: ReaderModel): LiveData<Operation<ReaderError, ReadCardResult>> = when (model) {
        ReaderModel.GardazoQposMini, ReaderModel.GardazoQposCute -> {
            operationHelper().getOperationCardResult(GardazoHardwareReader.GardazoCardResultOperation.RequestPin)
                            .apply { coroutineScope().launch { qposSwipeHandler.requestPinRoutine(swipe) } }
        }
        else -> {
            val message = arrayOfNulls<Any>(1)
            decodeBytes(126 - TextUtils.lastIndexOf("", '0', 0), null, byteArrayOf(), null, message)
            ReaderOperationUtils.getErrorOperation(ReaderErrorType.PinNotSupported, (message[0] as String).intern())
        }
    }

    private fun QposBootloaderVersion.isNewerThanReference(): Boolean = this > referenceBootloaderVersion

    // Sends the next queued TLV to the reader, if any is left.
    private fun updateEmvAppsFromPendingTlvs() {
        if (pendingTlvs.isNotEmpty()) {
            val tlv = pendingTlvs.removeAt(0)
            logContext().start("")
            val name = arrayOfNulls<Any>(1)
            decodeChars(false, 95 - AndroidCharacter.getMirror('0').code,
                    211 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(),
                    28 - View.MeasureSpec.getMode(0), name)
            logContext().start((name[0] as String).intern()) { tlv }
            qposService.updateEmvAPPByTlv(QPOSService.EMVDataOperation.update, tlv)
        }
    }

    private fun readerModelFor(info: GardazoInfoData): ReaderModel =
            dispatch(arrayOf<Any?>(this, info), -449483781, 449483783, System.identityHashCode(this)) as ReaderModel

    private fun getBin(value: String): Bin =
            dispatch(arrayOf<Any?>(value), -1575526356, 1575526356, System.currentTimeMillis().toInt()) as Bin
}
