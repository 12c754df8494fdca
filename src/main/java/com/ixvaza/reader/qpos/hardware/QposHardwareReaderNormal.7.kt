package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.configuration.asTags
import com.ixvaza.reader.gardazo.configuration.getContactlessCvmLimit
import com.ixvaza.reader.gardazo.configuration.getContactlessCvmLimitWithExponentPlusOne
import com.ixvaza.reader.model.card.Bin
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.qpos.configuration.QposContactlessCvmLimit
import com.ixvaza.reader.reader.ReaderTransactionRequest
import androidx.lifecycle.MutableLiveData as ValueLiveData
import kotlinx.coroutines.delay

class QposHardwareReaderNormal(
    private var readerModel: ReaderModel,
    private val qposService: IQposService,
    private val callback: QposCallbackImpl,
    private val swipeHandler: SwipeHandler,
    private val chipHandler: GardazoHardwareReader.GardazoChipHandler,
    private val nfcHandler: NfcHandler,
    private val contactlessCvmTags: MutableList<String>,
) : GardazoHardwareReader(), QposHardwareReader {


    // Logs the firmware update progress every five seconds until it reaches 100.
    private suspend fun updateFirmwareState() {
        do {
            val updateProgress = qposService.updateProgress
            val maxVolume = AudioTrack.getMaxVolume()
            val args = arrayOfNulls<Any>(1)
            decodeString(128 - maxVolume.compareTo(0.0f), null, byteArrayOf(), null, args)
            loggerContext.log((args[0] as String).intern() + updateProgress)
            delay(5000L)
        } while (updateProgress < 100)
    }

    private suspend fun updateFirmware(firmwareFileWrapper: FileWrapper) {
        runReaderCommand {
            val updatePackageBytes = firmwareFileWrapper.readBytes()
            qposService.updateFirmware(updatePackageBytes)

            updateFirmwareState()
        }
    }

    private fun buildContactlessTags(maxCardLimit: String, minCardLimit: String): MutableList<String> {
        val tags = mutableListOf<String>()

        QposContactlessCvmLimit.values().forEach { contactlessCvmLimit ->
            val args = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, byteArrayOf(), null, args)
            val tag = contactlessCvmLimit.tlv
            val limit = if (contactlessCvmLimit.name.equals(
                    (args[0] as String).intern(),
                    ignoreCase = false,
                )
            ) {
                "$tag$maxCardLimit"
            } else {
                "$tag$minCardLimit"
            }

            tags.add(limit)
        }

        return tags
    }

    private fun updateEmvApp(configuration: ReaderConfiguration) {
        val items = configuration.items.toMutableMap()

        if (readerModel == ReaderModel.GardazoQposCute) {
            if (items.containsKey(ReaderConfiguration.Type.ContactlessCvmLimit)) {
                val contactlessCvmLimit = items.getContactlessCvmLimit()
                val contactlessCvmLimitWithExponentPlusOne = items.getContactlessCvmLimitWithExponentPlusOne()

                contactlessCvmTags.addAll(buildContactlessTags(contactlessCvmLimit, contactlessCvmLimitWithExponentPlusOne))
                items.remove(ReaderConfiguration.Type.ContactlessCvmLimit)
            }
        }

        qposService.updateEmvAPP(QPOSService.EMVDataOperation.update, items.asTags())
    }

    override suspend fun doSetReaderConfiguration(readerConfiguration: ReaderConfiguration) {
        runReaderCommand {
            updateEmvApp(readerConfiguration)
        }
    }

    override fun updateEnablementToken(secretKey: String): LiveData<Operation<ReaderError, Unit>> {
        val startArgs = arrayOfNulls<Any>(1)
        decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 128, null, byteArrayOf(), null, startArgs)
        loggerContext.start((startArgs[0] as String).intern()) { secretKey.length }
        val messageArgs = arrayOfNulls<Any>(1)
        decodeString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, null, byteArrayOf(), null, messageArgs)
        val error = ReaderError(ReaderErrorType.Other, (messageArgs[0] as String).intern())

        return ValueLiveData<Operation<ReaderError, Unit>>(Operation.Error(error))
    }

    override fun tryAgain(): LiveData<Operation<ReaderError, ReadCardResult>> {
        nfcHandler.setTransactionRequest(null)
        val args = arrayOfNulls<Any>(1)
        decodeString(Color.blue(0) + 127, null, byteArrayOf(), null, args)
        val error = ReaderError(ReaderErrorType.Other, (args[0] as String).intern())
        return ValueLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Error(error))
    }

    override fun startReaderTransaction(readerTransactionRequest: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        nfcHandler.setTransactionRequest(readerTransactionRequest)
        return super.startReaderTransaction(readerTransactionRequest)
    }

    override fun requestSwipePin(
        readCardResult: ReadCardResult.Swipe
    ): LiveData<Operation<ReaderError, ReadCardResult>> {
        val args = arrayOfNulls<Any>(1)
        decodeCharString(
            true,
            27 - ExpandableListView.getPackedPositionChild(0L),
            TextUtils.getTrimmedLength("") + 212,
            charArrayOf(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21,
            args,
        )

        loggerContext.start((args[0] as String).intern()) { readCardResult }
        return createSwipeLiveData(readCardResult)
    }

    override fun readNfcCardTerminated(): LiveData<Operation<ReaderError, ReadCardResult>> {
        nfcHandler.setTransactionRequest(null)
        return ValueLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Error(ReaderError(ReaderErrorType.Terminated)))
    }

    override fun initializeService() {
        qposService.init(callback)
    }

    override fun provideSwipeHandler(): GardazoHardwareReader.GardazoSwipeHandler {
        return swipeHandler
    }

    override fun provideNfcHandler(): GardazoHardwareReader.GardazoNfcHandler {
        return nfcHandler
    }

    override fun provideChipHandler(): GardazoHardwareReader.GardazoChipHandler {
        return chipHandler
    }

    companion object {
        // Keeps only the leading digits of the value in args[0] as the bin.
        private fun binFromArgs(args: Array<Any?>): Any {
            var value = args[0] as String
            for (index in 0 until value.length) {
                if (!Character.isDigit(value[index])) {
                    value = value.substring(0, index)
                    break
                }
            }
            return Bin(value)
        }
    }
}
