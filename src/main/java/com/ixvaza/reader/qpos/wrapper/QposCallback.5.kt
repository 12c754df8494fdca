package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.util.ArrayList
import java.util.Hashtable

/**
 * Listener for the reader service. Each callback logs one message through logContext and advances
 * the shared flowCounter/flowRemainder pair.
 */
open class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {

    companion object {
        // Rolling counters; each callback derives one from the other and branches on its parity.
        private var flowCounter = 0
        private var flowRemainder = 0
    }

    override fun onRequestUpdateWorkKeyResult(p0: QPOSService.UpdateInformationResult) {
        val filler = 2 % 2
        // Worked example: with flowCounter at 0, step is 87, so flowRemainder becomes 87 and
        // parity is 1. The following update then gives flowCounter (87 + 25) % 128 = 112.
        val step = flowCounter + 87
        flowRemainder = step % 128
        val parity = step % 2
        val offset = 3141 - KeyEvent.keyCodeFromString("")
        val threadTime = SystemClock.currentThreadTimeMillis()
        val length = 49 - threadTime.compareTo(-1L)
        val key = (android.os.Process.myTid() shr 22).toChar()
        // decodeString returns its result through out[0]. The cast to String on the next use
        // relies on that slot having been filled with a String.
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        // intern hands back the pooled instance of the decoded text, so repeated calls with equal
        // text pass the same String object to start.
        logContext.start((out[0] as String).intern())
        val next = flowRemainder + 25
        // This writes flowCounter from flowRemainder, so the next callback reads a value this one
        // has advanced. Reordering these two lines changes what every later callback computes.
        flowCounter = next % 128
        val nextParity = next % 2
    }

    override fun onRequestUpdateKey(p0: String) {
        val filler = 2 % 2
        val step = flowCounter + 13
        // Here flowRemainder is derived from flowCounter. Callbacks alternate which counter they
        // read and which they write, so the sequence depends on the order callbacks arrive in.
        flowRemainder = step % 128
        val parity = step % 2
        val offset = 3103 - (KeyEvent.getMaxKeyCode() shr 16)
        val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 38
        val key = (2716 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        // This recomputes from flowCounter, which this method has not changed, so the result
        // depends only on the value seen at entry. Example: 20 gives next 31 and flowRemainder 31.
        val next = flowCounter + 11
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestTransactionResult(p0: QPOSService.TransactionResult) {
        val filler = 2 % 2
        // This callback never touches flowCounter before decoding, so its decode parameters do not
        // depend on the counters. Only the trailing update writes flowCounter.
        val offset = 3055 - TextUtils.lastIndexOf("", '0')
        val length = 47 - (android.os.Process.myPid() shr 22)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val key = (cpuTime.compareTo(0L) - 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        // The transaction result is appended after the decoded text through string templating, so
        // its toString output ends up in the log line.
        logContext.start("${(out[0] as String).intern()}$p0")
        val next = flowRemainder + 43
        flowCounter = next % 128
        val nextParity = next % 2
    }

    override fun onRequestTransactionLog(p0: String) {
        val filler = 2 % 2
        val step = flowCounter + 61
        flowRemainder = step % 128
        val parity = step % 2
        val message: String
        // Parity picks which parameter set is given to decodeString. Both branches assign message,
        // so the single start call after the if runs on either path.
        if (parity == 0) {
            val offset = 17841 shl ExpandableListView.getPackedPositionChild(1L)
            val length = 4 / (ViewConfiguration.getPressedStateDuration() ushr 80)
            val realtime = SystemClock.elapsedRealtime()
            val key = (-1 ushr realtime.compareTo(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            message = out[0] as String
        } else {
            val offset = ExpandableListView.getPackedPositionChild(0L) + 3014
            val length = 43 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val realtime = SystemClock.elapsedRealtime()
            val key = (realtime.compareTo(0L) - 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            message = out[0] as String
        }
        logContext.start(message.intern())
    }

    override fun onRequestTime() {
        val filler = 2 % 2
        val step = flowCounter + 19
        flowRemainder = step % 128
        // Only the branch that parity selects is evaluated, so the expressions in the other branch
        // never run for that call.
        if (step % 2 == 0) {
            val offset = 13419 / (ViewConfiguration.getFadingEdgeLength() - 68)
            val length = 16777249 shl Color.rgb(1, 0, 1)
            val key = (ViewConfiguration.getTouchSlop() * 68).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            (out[0] as String).intern()
            // On this path the interned text is discarded and start is called with no argument,
            // unlike the else branch, which passes it.
            logContext.start()
        } else {
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2980
            val length = Color.rgb(0, 0, 0) + 16777249
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
        // The remainder is recomputed from the unchanged flowCounter, and its parity decides
        // whether the trailing block runs.
        val next = flowCounter + 61
        flowRemainder = next % 128
        if (next % 2 == 0) {
            val quotient = 11 / 0
        }
    }

    override fun onRequestSignatureResult(p0: ByteArray) {
        val filler = 2 % 2
        val step = flowCounter + 21
        flowRemainder = step % 128
        val parity = step % 2
        if (parity == 0) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val offset = 21187 ushr zoomTimeout.compareTo(0L)
            val groupPosition = ExpandableListView.getPackedPositionForGroup(1)
            val length = 35 - groupPosition.compareTo(0L)
            val key = (ViewConfiguration.getMaximumFlingVelocity() + 41).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            (out[0] as String).intern()
            // As in the other parity-split callbacks, this path calls start without the decoded
            // text.
            logContext.start()
        } else {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val offset = zoomTimeout.compareTo(0L) + 2935
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val length = groupPosition.compareTo(0L) + 44
            val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
        val next = flowCounter + 103
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestSetPin() {
        val filler = 2 % 2
        // This callback reads flowRemainder and writes flowCounter, the reverse of its neighbours.
        // Example: flowRemainder 10 gives step 43 and flowCounter 43.
        val step = flowRemainder + 33
        flowCounter = step % 128
        val parity = step % 2
        val offset = Gravity.getAbsoluteGravity(0, 0) + 2901
        val length = Drawable.resolveOpacity(0, 0) + 35
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val key = (childPosition.compareTo(0L) + 57320).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        // next is computed from flowRemainder, which has not changed since entry, so it is always
        // 14 more than step before the % 128. The two therefore share parity for every input.
        val next = flowRemainder + 19
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestSetAmount() {
        val filler = 2 % 2
        val step = flowRemainder + 7
        flowCounter = step % 128
        val parity = step % 2
        val offset = Color.rgb(0, 0, 0) + 16780079
        val length = 38 - TextUtils.indexOf("", "", 0)
        val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 81
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestSendTR31KeyResult(p0: Boolean) {
        val filler = 2 % 2
        val step = flowCounter + 19
        flowRemainder = step % 128
        val parity = step % 2
        val offset = 2817 - View.resolveSize(0, 0)
        val length = 46 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val key = (43013 - View.resolveSizeAndState(0, 0, 0)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 115
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestSelectEmvApp(p0: ArrayList<String>) {
        val filler = 2 % 2
        val step = flowCounter + 85
        flowRemainder = step % 128
        val parity = step % 2
        val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 2749
        val complexValue = TypedValue.complexToFloat(0)
        // complexToFloat(0) is turned into a sign of -1, 0 or 1 before being added, so length
        // shifts by at most one from 68.
        val length = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 68
        val key = (34897 - TextUtils.indexOf("", '0')).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 27
        flowRemainder = next % 128
        val nextParity = next % 2
    }

    override fun onRequestQposDisconnected() {
        val filler = 2 % 2
        // Example: flowRemainder 27 gives step 128, so flowCounter wraps to 0 and parity is 0.
        val step = flowRemainder + 101
        flowCounter = step % 128
        val parity = step % 2
        val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 2705
        val length = Gravity.getAbsoluteGravity(0, 0) + 45
        val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 41
        flowRemainder = next % 128
        val nextParity = next % 2
    }

    override fun onRequestQposConnected() {
        val filler = 2 % 2
        val step = flowRemainder + 47
        flowCounter = step % 128
        val parity = step % 2
        val offset = -16774554 - Color.rgb(0, 0, 0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length = 42 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowRemainder + 51
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestOnlineProcess(p0: String) {
        val filler = 2 % 2
        val offset = ImageFormat.getBitsPerPixel(0) + 2619
        val length = -16777172 - Color.rgb(0, 0, 0)
        val key = (TextUtils.getCapsMode("", 0, 0) + 28419).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        // The online-process string is appended after the decoded text. A null reference here
        // would be rejected by Kotlin's parameter check, since p0 is declared non-null.
        logContext.start("${(out[0] as String).intern()}$p0")
        val next = flowRemainder + 83
        flowCounter = next % 128
        val nextParity = next % 2
    }

    override fun onRequestNoQposDetectedUnbond() {
        val filler = 2 % 2
        val step = flowCounter + 97
        flowRemainder = step % 128
        if (step % 2 == 0) {
            val offset = 12843 / (ViewConfiguration.getEdgeSlop() / 15)
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = realtimeNanos.compareTo(1L) * 106
            val key = ((android.os.Process.getThreadPriority(0) % 2) shr 19).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            // This path passes an explicit null as a second argument to start. The other path uses
            // the one-argument form.
            logContext.start((out[0] as String).intern(), null)
        } else {
            val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 2569
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = realtimeNanos.compareTo(0L) + 48
            val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    override fun onRequestNoQposDetected() {
        val filler = 2 % 2
        val step = flowRemainder + 85
        flowCounter = step % 128
        val message: String
        // Here the branch condition tests an odd step, while most other callbacks test for even.
        // Swapping the branches would change which parameter set an odd counter selects.
        if (step % 2 != 0) {
            val groupPosition = ExpandableListView.getPackedPositionForGroup(1)
            val offset = 25489 / groupPosition.compareTo(0L)
            val uptime = SystemClock.uptimeMillis()
            val length = uptime.compareTo(0L) * 10
            val keyPosition = ExpandableListView.getPackedPositionForGroup(1)
            val key = keyPosition.compareTo(0L).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            message = out[0] as String
        } else {
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val offset = 2526 - groupPosition.compareTo(0L)
            val uptime = SystemClock.uptimeMillis()
            val length = uptime.compareTo(0L) + 42
            val keyPosition = ExpandableListView.getPackedPositionForGroup(0)
            val key = keyPosition.compareTo(0L).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            message = out[0] as String
        }
        logContext.start(message.intern())
    }

    /**
     * Both parameters are nullable, and neither is read, so null inputs only affect the caller.
     */
    override fun onRequestNFCBatchData(p0: QPOSService.TransactionResult?, p1: String?) {
        val filler = 2 % 2
        val step = flowRemainder + 99
        flowCounter = step % 128
        // Parity of flowRemainder + 99 chooses the parameter set. Because 99 is odd, an even
        // flowRemainder takes this branch.
        if (step % 2 != 0) {
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 66) * 18371
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = 107 / realtimeNanos.compareTo(0L)
            val globalActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (globalActionTimeout.compareTo(1L) * 37569).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern(), null)
        } else {
            val offset = 2485 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = 42 - realtimeNanos.compareTo(0L)
            val globalActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (globalActionTimeout.compareTo(0L) + 37569).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    override fun onRequestIsServerConnected() {
        val filler = 2 % 2
        val step = flowCounter + 123
        flowRemainder = step % 128
        val parity = step % 2
        val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2434
        val length = TextUtils.indexOf("", '0', 0, 0) + 52
        val key = (TextUtils.indexOf("", "", 0, 0) + 11374).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 15
        // The final update writes flowRemainder from flowCounter, so the next callback that reads
        // flowRemainder sees flowCounter + 15 (mod 128).
        flowRemainder = next % 128
        val nextParity = next % 2
    }

    override fun onRequestGenerateTransportKey(p0: Hashtable<*, *>?) {
        val filler = 2 % 2
        val step = flowRemainder + 31
        flowCounter = step % 128
        val parity = step % 2
        val offset = TextUtils.indexOf("", '0', 0, 0) + 2365
        val length = TextUtils.lastIndexOf("", '0') + 71
        // toByte keeps only the low 8 bits of the meta-state mask before the + 1. The resulting
        // key therefore depends only on those bits.
        val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 57
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestFinalConfirm() {
        val filler = 2 % 2
        val step = flowCounter + 43
        flowRemainder = step % 128
        // Parity of flowCounter + 43 selects the branch, so an odd flowCounter takes the first
        // one.
        if (step % 2 == 0) {
            val offset = 4985 % (android.os.Process.myPid() % 73)
            val length = (ViewConfiguration.getTapTimeout() shr 104) + 6
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val key = (65150 shr childPosition.compareTo(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            (out[0] as String).intern()
            logContext.start()
        } else {
            val offset = 2318 - (android.os.Process.myPid() shr 22)
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 46
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val key = (65150 - childPosition.compareTo(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
        // This uses flowCounter, which is unchanged since entry, so next and step differ by 60
        // before the % 128 and always have the same parity.
        val next = flowCounter + 103
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
