package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.util.Hashtable

// Handlers that report QPOS device and card events by decoding a log message
// and passing it to the log context.
@Suppress("TooManyFunctions")
class QposCallback(
        private val logContext: LogContext
) : QPOSService.QPOSServiceListener {

    /**
     * Both counters are shared across every instance because they live in the companion object.
     * Each handler reads one of them, adds a constant, and stores the result modulo 128 in the
     * other. So after any handler runs, the stored value stays in 0..127.
     */
    companion object {
        // Counters that pick which branch of each handler runs.
        private var branchSeed = 0
        private var branchState = 0
    }

    /**
     * The display value is appended after the decoded prefix, so the log entry is the prefix
     * followed by display's toString().
     */
    override fun onRequestDisplay(display: QPOSService.Display) {
        val unusedParity = 2 % 2
        val context = logContext
        val builder = StringBuilder()
        val offset = 2281 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val length = 37 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
        val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val output = arrayOfNulls<Any>(1)
        // The output array is how decodeString hands back its result. The cast on the next line
        // needs a String in output[0]; a null or any other type there makes the cast throw.
        decodeString(offset, length, key, output)
        // intern() returns the pooled instance of the decoded text, so repeated calls log the same
        // String object.
        context.start(builder.append((output[0] as String).intern()).append(display).toString())
        // Worked example: with branchSeed at 0 this stores 37 % 128 = 37 in branchState. The
        // parity computed below is never used.
        val after = branchSeed + 37
        branchState = after % 128
        val afterParity = after % 2
    }

    override fun onRequestDeviceScanFinished() {
        val unusedParity = 2 % 2
        val next = branchState + 35
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        val offset = (android.os.Process.myTid() shr 22) + 2234
        val length = 47 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        // Adding 91 after 35 means one call moves the counters by 126 in total. Because 126 is
        // even, parity is preserved across the call.
        val after = branchSeed + 91
        branchState = after % 128
        val afterParity = after % 2
    }

    override fun onRequestDevice() {
        val unusedParity = 2 % 2
        val next = branchSeed + 17
        branchState = next % 128
        // Only the parity of next decides which decode parameters are used. For example,
        // branchSeed 1 gives 18, which is even, so the first branch runs; branchSeed 0 gives 17,
        // which takes the second branch.
        if (next % 2 == 0) {
            val context = logContext
            val fraction = TypedValue.complexToFraction(1, 2.0F, 1.0F)
            val offset = (if (fraction > 2.0F) 1 else if (fraction == 2.0F) 0 else -1) + 15026
            val pointLength = PointF.length(2.0F, 2.0F)
            val length = 77 ushr (if (pointLength > 2.0F) 1 else if (pointLength == 2.0F) 0 else -1)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = (-1 - (if (zoomTimeout < 1L) -1 else if (zoomTimeout == 1L) 0 else 1)).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            // In this branch start receives a second argument of null, unlike the else branch.
            context.start((output[0] as String).intern(), null)
        } else {
            val context = logContext
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val offset = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 2199
            val pointLength = PointF.length(0.0F, 0.0F)
            val length = (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 35
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        // The update is branchSeed + 41 into branchState. When that sum is even, for example
        // branchSeed 1 giving 42, the method throws NullPointerException after the log entry has
        // already been started. Callers of this listener see that exception.
        val after = branchSeed + 41
        branchState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onRequestCalculateMac(macData: String) {
        val unusedParity = 2 % 2
        val next = branchState + 101
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        // The branch depends on next's parity: odd takes the first branch, even takes the second.
        if (parity != 0) {
            val offset = 2490 shr ImageFormat.getBitsPerPixel(1)
            val length = 75 - ViewConfiguration.getJumpTapTimeout() / 39
            val key = Color.green(1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        } else {
            val offset = 2157 - ImageFormat.getBitsPerPixel(0)
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 41
            val key = Color.green(0).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        // When branchSeed + 13 is even, the integer division 0 / 0 below throws
        // ArithmeticException at run time. By then the log entry has already been started.
        val after = branchSeed + 13
        branchState = after % 128
        if (after % 2 == 0) {
            val failure = 0 / 0
        }
    }

    override fun onRequestBatchData(batch: String) {
        val unusedParity = 2 % 2
        val next = branchSeed + 99
        branchState = next % 128
        val parity = next % 2
        val context = logContext
        val offset = (android.os.Process.myTid() shr 22) + 2120
        val elapsed = SystemClock.elapsedRealtime()
        val length = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 37
        val key = (5367 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        // Here branchState is read again after being written above. Worked example: branchSeed 0
        // gives branchState 99, then 99 + 29 = 128, so branchSeed becomes 0. Because 128 is even,
        // the division does not run; an odd sum would throw ArithmeticException from 86 / 0.
        val after = branchState + 29
        branchSeed = after % 128
        if (after % 2 != 0) {
            val failure = 86 / 0
        }
    }

    override fun onReadMifareCardResult(tlv: Hashtable<String, String>?) {
        val unusedParity = 2 % 2
        val next = branchSeed + 29
        branchState = next % 128
        val parity = next % 2
        val context = logContext
        // The empty-string arguments make the TextUtils calls operate on zero-length text.
        val offset = 2078 - TextUtils.indexOf("", "", 0, 0)
        val length = 42 - TextUtils.getOffsetBefore("", 0)
        val key = (ExpandableListView.getPackedPositionChild(0L) + 22358).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        val after = branchSeed + 85
        branchState = after % 128
        val afterParity = after % 2
    }

    override fun onReadGasCardResult(isSuccess: Boolean, message: String?) {
        val unusedParity = 2 % 2
        val next = branchState + 83
        branchSeed = next % 128
        if (next % 2 != 0) {
            val context = logContext
            val offset = 11060 % Gravity.getAbsoluteGravity(1, 0)
            val length = 71 ushr Color.blue(1)
            val fraction = TypedValue.complexToFraction(0, 2.0F, 0.0F)
            val key = ((if (fraction > 2.0F) 1 else if (fraction == 2.0F) 0 else -1) * 59383).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            // The odd-parity branch passes null as start's second argument; the even branch passes
            // a single argument.
            context.start((output[0] as String).intern(), null)
        } else {
            val context = logContext
            val offset = Gravity.getAbsoluteGravity(0, 0) + 2039
            val length = Color.blue(0) + 39
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val key = ((if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 59383).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        // This sum reads branchState, not the value just computed into branchSeed.
        val after = branchState + 55
        branchSeed = after % 128
        val afterParity = after % 2
    }

    override fun onReadBusinessCardResult(isSuccess: Boolean, message: String) {
        val unusedParity = 2 % 2
        val next = branchState + 9
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        val offset = ExpandableListView.getPackedPositionGroup(0L) + 1995
        val length = 43 - TextUtils.lastIndexOf("", '0', 0, 0)
        val key = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61758).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        val after = branchState + 121
        branchSeed = after % 128
        val afterParity = after % 2
    }

    override fun onQposTestSelfCommandResult(isSuccess: Boolean, errorMessage: String?) {
        val unusedParity = 2 % 2
        val next = branchState + 89
        branchSeed = next % 128
        // In the odd branch, 109 % (getDoubleTapTimeout() / 18) throws ArithmeticException if that
        // quotient is 0. That happens when the timeout is below 18.
        if (next % 2 != 0) {
            val context = logContext
            val offset = ImageFormat.getBitsPerPixel(1) * 23398
            val length = 109 % (ViewConfiguration.getDoubleTapTimeout() / 18)
            val key = (57370 - (ViewConfiguration.getKeyRepeatTimeout() + 109)).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern(), null)
        } else {
            val context = logContext
            val offset = ImageFormat.getBitsPerPixel(0) + 1949
            val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47
            val key = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 57370).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        val after = branchSeed + 7
        branchState = after % 128
        val afterParity = after % 2
    }

    /**
     * This handler updates only branchState and never throws after logging.
     */
    override fun onQposTestResult(data: Hashtable<String, String>?) {
        val unusedParity = 2 % 2
        val next = branchSeed + 25
        branchState = next % 128
        if (next % 2 == 0) {
            val context = logContext
            val friction = ViewConfiguration.getScrollFriction()
            val offset = 32136 shr (if (friction > 1.0F) 1 else if (friction == 1.0F) 0 else -1)
            val nanos = SystemClock.elapsedRealtimeNanos()
            val length = 95 ushr (if (nanos < 1L) -1 else if (nanos == 1L) 0 else 1)
            val key = (47201 - View.MeasureSpec.makeMeasureSpec(0, 1)).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern(), null)
        } else {
            val context = logContext
            val friction = ViewConfiguration.getScrollFriction()
            val offset = (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1) + 1911
            val nanos = SystemClock.elapsedRealtimeNanos()
            val length = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 35
            val key = (View.MeasureSpec.makeMeasureSpec(0, 0) + 47201).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
    }

    override fun onQposTestCommandResult(isSuccess: Boolean, data: String?) {
        val unusedParity = 2 % 2
        val next = branchSeed + 25
        branchState = next % 128
        val parity = next % 2
        val context = logContext
        val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1869
        val length = 43 - (android.os.Process.myPid() shr 22)
        val key = TextUtils.getOffsetBefore("", 0).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        // If branchState + 9 is odd, the integer division 79 / 0 throws ArithmeticException after
        // the log call. Example: branchState 26 gives 35, which is odd, so it throws.
        val after = branchState + 9
        branchSeed = after % 128
        if (after % 2 != 0) {
            val failure = 79 / 0
        }
    }

    override fun onQposRequestPinStartResult(data: List<String>?) {
        val unusedParity = 2 % 2
        val next = branchSeed + 51
        branchState = next % 128
        val context: LogContext
        val decoded: Any?
        if (next % 2 == 0) {
            context = logContext
            val packed = ExpandableListView.getPackedPositionForGroup(1)
            // Integer division here throws ArithmeticException whenever the divisor is 0. That
            // covers the sign value and pid / 96, which is 0 for any pid below 96.
            val offset = 7209 / (if (packed < 1L) -1 else if (packed == 1L) 0 else 1)
            val length = 22 / (android.os.Process.myPid() / 96)
            val key = (-1 / TextUtils.lastIndexOf("", 'm')).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        } else {
            context = logContext
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val offset = 1822 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
            val length = (android.os.Process.myPid() shr 22) + 47
            val key = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        }
        // Both branches converge here, so exactly one log entry is started per call.
        context.start((decoded as String).intern())
    }

    override fun onQposRequestPinResult(data: List<String>?, value: Int) {
        val unusedParity = 2 % 2
        val next = branchSeed + 93
        branchState = next % 128
        val parity = next % 2
        val context = logContext
        val offset = 1780 - View.resolveSizeAndState(0, 0, 0)
        val elapsed = SystemClock.elapsedRealtime()
        val length = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 41
        val key = (24107 - KeyEvent.keyCodeFromString("")).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        val after = branchSeed + 35
        branchState = after % 128
        val afterParity = after % 2
    }

    override fun onQposPinMapSyncResult(isSuccess: Boolean, data: Boolean) {
        val unusedParity = 2 % 2
        val next = branchSeed + 35
        branchState = next % 128
        val context: LogContext
        val decoded: Any?
        if (next % 2 == 0) {
            context = logContext
            val friction = ViewConfiguration.getScrollFriction()
            // With a zero sign value, % throws ArithmeticException. The same applies to the result
            // of TextUtils.getCapsMode on the next line.
            val offset = 2335 % (if (friction > 1.0F) 1 else if (friction == 1.0F) 0 else -1)
            val length = 46 % TextUtils.getCapsMode("", 0, 1)
            val packed = ExpandableListView.getPackedPositionForGroup(1)
            val key = (if (packed < 1L) -1 else if (packed == 1L) 0 else 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        } else {
            context = logContext
            val friction = ViewConfiguration.getScrollFriction()
            val offset = 1739 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1)
            val length = TextUtils.getCapsMode("", 0, 0) + 42
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val key = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        }
        // The shared start call runs after either branch, and only then is the counter updated.
        context.start((decoded as String).intern())
        val after = branchSeed + 107
        branchState = after % 128
        val afterParity = after % 2
    }

    override fun onQposKsnResult(data: Hashtable<String, String>) {
        val unusedParity = 2 % 2
        val next = branchState + 13
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        val offset = 1703 - Color.green(0)
        val length = TextUtils.getOffsetBefore("", 0) + 35
        val key = (61573 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        val after = branchSeed + 109
        branchState = after % 128
        val afterParity = after % 2
    }

    override fun onQposIsCardExistInOnlineProcess(isSuccess: Boolean) {
        val unusedParity = 2 % 2
        val next = branchState + 27
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        // getThreadPriority(0) reads the calling thread's priority. The result feeds the offset
        // through a shift, so values between -20 and 19 give (priority + 20) shr 6 = 0.
        val offset = 1651 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val length = Color.argb(0, 0, 0, 0) + 52
        val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        val after = branchState + 41
        branchSeed = after % 128
        val afterParity = after % 2
    }

    override fun onQposIsCardExist(cardIsExist: Boolean) {
        val unusedParity = 2 % 2
        val next = branchState + 121
        branchSeed = next % 128
        if (next % 2 != 0) {
            val context = logContext
            // Both moduli throw ArithmeticException if the timeout divided by 123 or by 20 comes
            // to 0.
            val offset = 16363 % (ViewConfiguration.getScrollBarFadeDuration() / 123)
            val length = 90 % (ViewConfiguration.getScrollDefaultDelay() / 20)
            // This result is discarded. In this branch the key passed to decodeString is a literal
            // 0.
            TextUtils.lastIndexOf("", '\u000c', 1)
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, 0.toChar(), output)
            context.start((output[0] as String).intern(), null)
        } else {
            val context = logContext
            val offset = 1614 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37
            val key = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        // If branchState + 17 is odd, 52 / 0 throws ArithmeticException after logging.
        val after = branchState + 17
        branchSeed = after % 128
        if (after % 2 != 0) {
            val failure = 52 / 0
        }
    }

    override fun onQposInitModeResult(result: Boolean) {
        val unusedParity = 2 % 2
        val next = branchState + 1
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        val elapsed = SystemClock.elapsedRealtime()
        val offset = 1575 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        val length = TextUtils.lastIndexOf("", '0') + 41
        val nanos = SystemClock.elapsedRealtimeNanos()
        val key = (30062 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start((output[0] as String).intern())
        // When branchState + 43 is odd, the method throws NullPointerException after the log entry
        // has started. Example: branchState 0 gives 43, which is odd, so it throws.
        val after = branchState + 43
        branchSeed = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

}
