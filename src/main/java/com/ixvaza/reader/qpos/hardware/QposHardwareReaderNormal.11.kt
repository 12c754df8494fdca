package com.ixvaza.reader.qpos.hardware

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.payments.transaction.pinDecider.PinDecider
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import kotlinx.coroutines.CoroutineScope

class QposHardwareReaderNormal(
    qposService: IQposService,
    clock: Clock,
    scope: CoroutineScope,
    logContextFactory: LogContextFactory,
    private val pinDecider: PinDecider,
) : GardazoHardwareReader(
    logContextFactory,
    readerTag(),
    scope,
    qposService,
    clock
), QposHardwareReader {

    internal var readerModel: ReaderModel? = null

    internal val qposService: IQposService = qposService

    private val clock: Clock = clock

    private val callbackImpl = QposCallbackImpl()

    private val swipeHandler = SwipeHandler()
    private val chipHandler = GardazoChipHandler()
    private val nfcHandler = NfcHandler()

    private val tlvConfigurationQueue: MutableList<String> = ArrayList()

    private fun createSwipeFlow(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> {
        val i = 2 % 2
        val i1 = predicateSeed + 75
        predicateState = i1 % 128
        val model: ReaderModel?
        if (i1 % 2 != 0) {
            model = readerModel
            val i2 = 90 / 0
        } else {
            model = readerModel
        }
        if (model != null) {
            val data = swipeOperation(swipe, model)
            if (data != null) {
                return data
            }
        }
        @Suppress("UNCHECKED_CAST")
        val data = dispatchReader(
            arrayOf(this, swipe), -1941493798, 1941493799,
            System.identityHashCode(this)
        ) as LiveData<Operation<ReaderError, ReadCardResult>>
        val i2 = predicateSeed + 83
        predicateState = i2 % 128
        val i3 = i2 % 2
        return data
    }

    internal inner class QposCallbackImpl : GardazoCallbackImpl(), IQposService.Listener {
        internal var connectBackoff: ExponentialBackoff? = null
        internal var firmwareUpdateCallback: (() -> Unit)? = null
        internal var pendingFlag: Boolean = false
        internal val owner: QposHardwareReaderNormal = this@QposHardwareReaderNormal
    }

    companion object {
        private val decodeTable = byteArrayOf()

        internal var predicateState = 0
        internal var predicateSeed = 0

        private val callbackDecodeTable = byteArrayOf()
        private val callbackDecodeSeed: Int = 200
        private var callbackDecodeCounter = 0
        private var callbackDecodeStep = 1
        private var callbackPredicateState = 0
        private var callbackPredicateSeed = 1
        private var cipherSeed: Long = 8205551751029217665L
        private var cipherIntKey: Int = 1302329077
        private var cipherCharKey: Char = '\u5981'
        private var cipherMask: Long = -8598849311274678971L

        private fun readerTag(): String {
            val i = View.getDefaultSize(0, 0) + 28
            val i1 = 200 - View.getDefaultSize(0, 0)
            val cs = charArrayOf()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i2 = 9 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val os = arrayOfNulls<Any>(1)
            decodeShifted(false, i, i1, cs, i2, os)
            return (os[0] as String).intern()
        }

        @JvmStatic
        private fun decodeBytes(b: Byte, b1: Byte, i: Int, os: Array<Any?>) {
            var i1 = 4 - b * 3
            val bs = decodeTable
            val i2 = b1 * 4
            var i3 = i + 72
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            var i5: Int
            if (bs == null) {
                i5 = 0
                i1++
                i3 += -i4
            } else {
                i5 = 0
            }
            while (true) {
                bs1[i5] = i3.toByte()
                if (i5 == i4) {
                    os[0] = java.lang.String(bs1, 0)
                    return
                }
                i5++
                val b2 = bs[i1]
                i1++
                i3 += -b2
            }
        }

        // Selects the callback body to run from the three selector values.
        @JvmStatic
        fun dispatchCallback(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val i3 = i1.inv()
            val i4 = i.inv()
            val i5 = i2.inv()
            val i6 = i * 495 + i1 * -493 + (i or i3) * -988 + (i1 or i4 or i5) * 494 +
                    ((i or i1).inv() or ((i3 or i4).inv() or (i5 or i1).inv())) * 494
            val o1: Any?
            if (i6 != 1) {
                o1 = null
                if (i6 != 2) {
                    val impl = os[0] as QposCallbackImpl
                    val booleanValue = os[1] as Boolean
                    val i7 = 2 % 2
                    val context = impl.owner.logContext
                    val cs = charArrayOf()
                    val i8 = 1900059273 + android.os.Process.getGidForName("")
                    val cs1 = charArrayOf()
                    val cs2 = charArrayOf()
                    val c = KeyEvent.normalizeMetaState(0).toChar()
                    val os1 = arrayOfNulls<Any>(1)
                    decodeKeyed(cs, i8, cs1, cs2, c, os1)
                    context.start((os1[0] as String).intern()) { booleanValue }
                    if (!booleanValue) {
                        val gardazo = impl.owner.mOperationHelper
                        val operation = GardazoHardwareReader.GardazoEventOperation.PreparingForProcess
                        val type = ReaderErrorType.ConfigurationError
                        val cs3 = charArrayOf()
                        val i9 = TextUtils.indexOf("", '0', 0, 0) + 28797336
                        val cs4 = charArrayOf()
                        val cs5 = charArrayOf()
                        val c1 = TextUtils.indexOf("", "", 0, 0).toChar()
                        val os3 = arrayOfNulls<Any>(1)
                        decodeKeyed(cs3, i9, cs4, cs5, c1, os3)
                        val s = (os3[0] as String).intern()
                        gardazo.emitEventErrorAndClean(operation, ReaderError(type, s))
                    } else {
                        val i9 = callbackPredicateSeed + 123
                        callbackPredicateState = i9 % 128
                        val i10 = i9 % 2
                        if (impl.owner.tlvConfigurationQueue.isEmpty()) {
                            val i11 = callbackPredicateSeed + 103
                            callbackPredicateState = i11 % 128
                            if (i11 % 2 != 0) {
                                val context1 = impl.owner.logContext
                                val i12 = 63196 shl TextUtils.lastIndexOf("", '7', 0, 1)
                                val cs3 = charArrayOf()
                                val os3 = arrayOfNulls<Any>(1)
                                decodeXor(i12, cs3, os3)
                                context1.start((os3[0] as String).intern(), null)
                            } else {
                                val context1 = impl.owner.logContext
                                val i12 = 63196 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val cs3 = charArrayOf()
                                val os3 = arrayOfNulls<Any>(1)
                                decodeXor(i12, cs3, os3)
                                context1.start((os3[0] as String).intern())
                            }
                            impl.owner.mOperationHelper
                                .emitEventSuccessAndClean(GardazoHardwareReader.GardazoEventOperation.PreparingForProcess)
                        } else {
                            impl.owner.processConfigurationTlvQueue()
                        }
                    }
                } else {
                    val impl = os[0] as QposCallbackImpl
                    val i7 = 2 % 2
                    val i8 = callbackPredicateSeed + 29
                    callbackPredicateState = i8 % 128
                    val i9 = i8 % 2
                    if (impl.owner.mOperationHelper
                            .hasEventInCourse(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)
                    ) {
                        val context = impl.owner.logContext
                        val cs = charArrayOf()
                        val i10 = ViewConfiguration.getFadingEdgeLength() shr 16
                        val cs1 = charArrayOf()
                        val cs2 = charArrayOf()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val c = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val os1 = arrayOfNulls<Any>(1)
                        decodeKeyed(cs, i10, cs1, cs2, c, os1)
                        context.start((os1[0] as String).intern())
                        val function = impl.firmwareUpdateCallback
                        if (function == null) {
                            val gardazo = impl.owner.mOperationHelper
                            val operation = GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
                            val type = ReaderErrorType.ConfigurationError
                            val i11 = View.MeasureSpec.getMode(0) + 39749
                            val cs3 = charArrayOf()
                            val os3 = arrayOfNulls<Any>(1)
                            decodeXor(i11, cs3, os3)
                            val s = (os3[0] as String).intern()
                            gardazo.emitEventErrorAndClean(operation, ReaderError(type, s))
                        } else {
                            function.invoke()
                        }
                        val backoff = impl.connectBackoff
                        backoff?.complete()
                        impl.finishFirmwareUpdate()
                        val i11 = callbackPredicateState + 61
                        callbackPredicateSeed = i11 % 128
                        val i12 = i11 % 2
                    } else {
                        impl.callSuperOnConnected()
                    }
                }
            } else {
                o1 = dispatchCallbackDefault(os)
            }
            return o1
        }
    }
}
