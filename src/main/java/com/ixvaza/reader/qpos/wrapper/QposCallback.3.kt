package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.util.Hashtable

// Listener for the card reader callbacks. Each callback decodes its log message into a
// one-element buffer and sends it to the log context.
open class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {

    /**
     * Shared by every instance, and updated without synchronization. Each update takes a value mod
     * 128 of a non-negative sum, so both stay in 0..127.
     */
    companion object {
        private var perfCounter = 0
        private var cipherCounter = 0
    }

    override fun onReturnSpLogResult(p0: String?) {
        val i = 2 % 2
        // This reads perfCounter and writes cipherCounter, so the result depends on which
        // callbacks ran before. For example, perfCounter 0 gives cipherCounter 5.
        cipherCounter = (perfCounter + 5) % 128
        // The buffer has one slot, and decodeString writes its String result into slot 0.
        val buffer = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 5056, 39 - ExpandableListView.getPackedPositionType(0L), (2429 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), buffer)
        // The cast throws if decodeString left slot 0 null or put a non-String there. Interning
        // returns the canonical instance of the decoded text.
        logContext.start((buffer[0] as String).intern())
        // This overwrites the cipherCounter set above, using the same unchanged perfCounter. For
        // example, perfCounter 0 gives 3, not 5.
        cipherCounter = (perfCounter + 3) % 128
    }

    override fun onReturnSignatureAndCertificatesResult(p0: String?, p1: String?, p2: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 105) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(View.MeasureSpec.getMode(0) + 4998, 59 - android.os.Process.getElapsedCpuTime().compareTo(0L), (29446 - Color.alpha(0)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        // This feeds the cipherCounter just computed back into perfCounter. For example,
        // perfCounter 0 gives cipherCounter 105, then perfCounter (105 + 31) % 128 = 8.
        perfCounter = (cipherCounter + 31) % 128
    }

    override fun onReturnSignature(p0: Boolean, p1: String?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 75) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getFadingEdgeLength() shr 16) + 4961, 37 - (ViewConfiguration.getLongPressTimeout() shr 16), (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 105) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onReturnSetSleepTimeResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 11) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The parity of perfCounter picks which argument set is decoded. Since perfCounter depends
        // on earlier callbacks, the same callback can take either branch on different calls.
        if (perfCounter % 2 != 0) {
            // These operands depend on device configuration values, so the branch's arguments are
            // not constants.
            val index = 21153 % (ViewConfiguration.getPressedStateDuration() + 14)
            val length = 9 ushr (ViewConfiguration.getScrollDefaultDelay() shl 116)
            TextUtils.indexOf("", 'P', 0, 1)
            decodeString(index, length, 0.toChar(), buffer)
        } else {
            decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 4915, 46 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), buffer)
        }
        // Both branches must fill slot 0, because it is read here without a check.
        logContext.start((buffer[0] as String).intern())
    }

    override fun onReturnSetMasterKeyResult(p0: Boolean) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 35) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4869 - (ViewConfiguration.getPressedStateDuration() shr 16), 45 - KeyEvent.getModifierMetaStateMask().toByte(), TextUtils.getOffsetAfter("", 0).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 45) % 128
    }

    override fun onReturnSetConnectedShutDownTimeResult(p0: Boolean) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 103) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The branch depends on the parity of the cipherCounter just computed from perfCounter.
        if (cipherCounter % 2 == 0) {
            decodeString(View.resolveSizeAndState(0, 0, 1) * 15023, 93 % Color.argb(0, 0, 1, 1), (14115 / TextUtils.indexOf("", 'x')).toChar(), buffer)
        } else {
            decodeString(4811 - View.resolveSizeAndState(0, 0, 0), Color.argb(0, 0, 0, 0) + 58, (29521 - TextUtils.indexOf("", '0')).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    override fun onReturnSetAESResult(p0: Boolean, p1: String?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 99) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The same parity rule as above picks between the two argument sets, and the log call
        // below is shared.
        if (perfCounter % 2 != 0) {
            decodeString(MotionEvent.axisFromString("") + 12591, 94 shr TextUtils.getTrimmedLength(""), (19681 % (ViewConfiguration.getTouchSlop() / 41)).toChar(), buffer)
        } else {
            decodeString(MotionEvent.axisFromString("") + 4772, 40 - TextUtils.getTrimmedLength(""), ((ViewConfiguration.getTouchSlop() shr 8) + 17060).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    override fun onReturnServerCertResult(p0: String?, p1: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 95) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", "", 0, 0) + 4727, 43 - TextUtils.indexOf("", '0', 0), (-16766314 - Color.rgb(0, 0, 0)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 89) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onReturnSendApduFelicaResult(
        p0: QPOSService.FelicaStatusCode?,
        p1: String?,
        p2: String?
    ) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 29) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The branch follows the parity of the updated perfCounter. For example, cipherCounter 0
        // gives 29, which is odd, so the first branch runs.
        if (perfCounter % 2 != 0) {
            decodeString(ViewConfiguration.getMaximumFlingVelocity() + 27206, MotionEvent.axisFromString("") + 93, (android.os.Process.myPid() shr 93).toChar(), buffer)
        } else {
            decodeString(4679 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), 47 - MotionEvent.axisFromString(""), (android.os.Process.myPid() shr 22).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    override fun onReturnRsaResult(p0: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 79) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(TextUtils.lastIndexOf("", '0') + 4643, 37 - TextUtils.indexOf("", "", 0, 0), (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 97) % 128
    }

    /**
     * This is the only callback that logs its argument as well: the decoded text is followed by
     * p0.
     */
    override fun onReturnReversalData(p0: String) {
        val i = 2 % 2
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4601 - (ViewConfiguration.getDoubleTapTimeout() shr 16), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41, (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(), buffer)
        // p0 is declared non-null, so it is appended as given, with no separator after the decoded
        // prefix.
        logContext.start(StringBuilder().append((buffer[0] as String).intern()).append(p0).toString())
        // This updates perfCounter only. This callback never changes cipherCounter.
        perfCounter = (cipherCounter + 93) % 128
    }

    override fun onReturnRSAResult(p0: String) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 91) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4564 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), 37 - TextUtils.getOffsetBefore("", 0), KeyEvent.getDeadChar(0, 0).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 85) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The Boolean, the two strings and the Int are not used in the log message. Only the decoded
     * text is logged.
     */
    override fun onReturnPowerOnNFCResult(p0: Boolean, p1: String, p2: String, p3: Int) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 105) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4520 - View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getTouchSlop() shr 8) + 44, (48 - AndroidCharacter.getMirror('0').code).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 31) % 128
    }

    override fun onReturnPowerOnIccResult(p0: Boolean, p1: String, p2: String, p3: Int) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 5) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(TextUtils.getCapsMode("", 0, 0) + 4476, (ViewConfiguration.getTouchSlop() shr 8) + 44, (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 5) % 128
        if (cipherCounter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun onReturnPowerOnFelicaResult(p0: QPOSService.FelicaStatusCode?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 119) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 4430, 47 - View.resolveSize(0, 0), (MotionEvent.axisFromString("") + 47350).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 103) % 128
        if (cipherCounter % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun onReturnPowerOffNFCResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 35) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4385 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), (ViewConfiguration.getScrollBarSize() shr 8) + 45, (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 75) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onReturnPowerOffIccResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 23) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The parity of perfCounter selects the argument set, and the log call after the branch is
        // shared.
        if (perfCounter % 2 != 0) {
            decodeString(9464 % TextUtils.lastIndexOf("", 'r'), TextUtils.getTrimmedLength("") * 89, (6798 shr View.MeasureSpec.getMode(1)).toChar(), buffer)
        } else {
            decodeString(4338 - TextUtils.lastIndexOf("", '0'), 45 - TextUtils.getTrimmedLength(""), (32697 - View.MeasureSpec.getMode(0)).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 35) % 128
    }

    override fun onReturnPowerOffFelicaResult(p0: QPOSService.FelicaStatusCode?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 55) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(TextUtils.getOffsetBefore("", 0) + 4291, ExpandableListView.getPackedPositionGroup(0L) + 48, Color.green(0).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 71) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onReturnNFCApduResult(p0: Boolean, p1: String, p2: Int) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 87) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(Color.red(0) + 4250, 41 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), Drawable.resolveOpacity(0, 0).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 5) % 128
    }

    override fun onReturnMPUCardInfo(p0: Hashtable<String?, String?>?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 15) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The odd branch is taken when (cipherCounter + 15) % 128 is odd, that is, when
        // cipherCounter is even.
        if (perfCounter % 2 != 0) {
            decodeString(29037 % KeyEvent.getDeadChar(1, 0), 55 shr (ViewConfiguration.getMinimumFlingVelocity() * 87), (46481 shl (ViewConfiguration.getMaximumDrawingCacheSize() % 66)).toChar(), buffer)
        } else {
            decodeString(4211 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39, (46481 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    override fun onReturnGetQuickEmvResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 77) % 128
        val buffer = arrayOfNulls<Any>(1)
        // The minimum volume is read once, and both branches use its sign to build the index.
        val minVolume = AudioTrack.getMinVolume()
        if (perfCounter % 2 != 0) {
            val index = 8357 shl (if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1)
            val length = 16777261 shr Color.rgb(1, 1, 0)
            val key = (-1 / SystemClock.elapsedRealtimeNanos().compareTo(1L)).toChar()
            decodeString(index, length, key, buffer)
        } else {
            // The comparison chain maps minVolume to -1, 0 or 1 before the fixed offset is added.
            val index = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4166
            val length = Color.rgb(0, 0, 0) + 16777261
            val key = (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar()
            decodeString(index, length, key, buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    override fun onReturnGetPinResult(p0: Hashtable<String?, String?>?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 27) % 128
        val buffer = arrayOfNulls<Any>(1)
        // Only the sign of the maximum volume is used: it maps to -1, 0 or 1 and is added to the
        // offset.
        val maxVolume = AudioTrack.getMaxVolume()
        decodeString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4125, Color.alpha(0) + 40, (13090 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 93) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }
}
