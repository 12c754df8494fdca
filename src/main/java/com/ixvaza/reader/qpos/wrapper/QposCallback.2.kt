package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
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

/**
 * Each callback only logs through the injected LogContext, so the reader session's log context
 * receives one start entry per reader event.
 */
class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {

    /**
     * Both counters live in the companion, so every QposCallback instance shares them, and a
     * callback on one instance changes the branch another instance takes next.
     */
    companion object {
        // Alternating counters whose parity selects the branch taken in each callback.
        private var branchCounter = 0
        private var branchToggle = 0
    }

    /**
     * The step chain here: if branchToggle is 0, step is 31, so branchCounter becomes 31 and the
     * parity is odd.
     */
    override fun onUpdateMasterKeyResult(isSuccess: Boolean, resultMap: Hashtable<String, String>) {
        // Every callback follows the same pattern. It advances one counter, takes a branch by
        // parity, decodes a message into a one-slot array, starts the log context with it, and
        // then advances the other counter.
        val zero = 2 % 2
        val step = branchToggle + 31
        // Taking % 128 keeps branchCounter in 0..127 however many callbacks have run, so the later
        // "+ n" sums cannot overflow.
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The nested if yields -1, 0 or 1 by the sign of the value, so it moves the offset by at
        // most one.
        val start = 5801 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length = 43 - (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1)
        val complexToFloat = TypedValue.complexToFloat(0)
        val key = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 33471).toChar()
        // decodeString writes its result into out[0]. The cast on the next line assumes that slot
        // was filled with a String, and it throws if the slot is still null.
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        // intern() returns the canonical instance of the decoded text, so repeated events pass the
        // same String object to the log context.
        context.start((out[0] as String).intern())
        // This advances the counter that the next callback reads, so the order in which callbacks
        // arrive decides which branches later run.
        val nextStep = branchCounter + 95
        branchToggle = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onTradeCancelled() {
        val zero = 2 % 2
        // This callback reads branchCounter and writes branchToggle, the reverse of
        // onUpdateMasterKeyResult, so the two counters feed each other across events.
        val step = branchCounter + 101
        branchToggle = step % 128
        // Both branches start the log context. Only the even branch passes an explicit second
        // argument of null.
        if (step % 2 == 0) {
            val context = logContext
            val start = 20270 ushr Gravity.getAbsoluteGravity(1, 0)
            val complexToFraction = TypedValue.complexToFraction(1, 2.0f, 1.0f)
            val length = (if (complexToFraction > 2.0f) 1 else if (complexToFraction == 2.0f) 0 else -1) + 70
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key = (61337 % (if (elapsedRealtime < 1L) -1 else if (elapsedRealtime == 1L) 0 else 1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            // This is the two-argument start overload, with null as its second argument.
            context.start((out[0] as String).intern(), null)
        } else {
            val context = logContext
            val start = Gravity.getAbsoluteGravity(0, 0) + 5765
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 36 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key = (61337 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        }
        val nextStep = branchToggle + 31
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * The resultMap argument is nullable here, unlike in onSetParamsResult, but it is never read,
     * so a null map has no effect.
     */
    override fun onSetVendorIDResult(isSuccess: Boolean, resultMap: Hashtable<String, Any>?) {
        val zero = 2 % 2
        val step = branchCounter + 45
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        // Shifting a small ViewConfiguration value right by 8 yields 0 for any value below 256,
        // which leaves the offset unchanged.
        val start = 5726 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 39
        // The key comes from the upper 16 bits of the fade duration, so it is 0 whenever that
        // duration fits in 16 bits.
        val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchToggle + 35
        branchCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val quotient = 84 / 0
        }
    }

    override fun onSetSleepModeTime(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 15
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val start = 5688 - (ViewConfiguration.getTouchSlop() shr 8)
        // getPackedPositionChild returns -1 for a group or null position, so a packed value of 0
        // gives a length of 38.
        val length = ExpandableListView.getPackedPositionChild(0L) + 39
        val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchToggle + 111
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onSetPosBluConfig(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchCounter + 3
        branchToggle = step % 128
        if (step % 2 == 0) {
            val context = logContext
            val maxVolume = AudioTrack.getMaxVolume()
            val start = (if (maxVolume > 2.0f) 1 else if (maxVolume == 2.0f) 0 else -1) * 11921
            val length = 11 % (ViewConfiguration.getJumpTapTimeout() shl 95)
            val key = View.MeasureSpec.getMode(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern(), null)
        } else {
            val context = logContext
            val maxVolume = AudioTrack.getMaxVolume()
            val start = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5650
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 37
            val key = View.MeasureSpec.getMode(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        }
        val nextStep = branchCounter + 87
        branchToggle = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onSetParamsResult(isSuccess: Boolean, resultMap: Hashtable<String, Any>) {
        val zero = 2 % 2
        val step = branchCounter + 95
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val start = 5615 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val length = 37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val key = (ExpandableListView.getPackedPositionType(0L) + 7585).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchToggle + 27
        branchCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val quotient = 20 / 0
        }
    }

    override fun onSetManagementKey(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 65
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val uptimeMillis = SystemClock.uptimeMillis()
        val start = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5575
        val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38
        val key = (11254 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchToggle + 59
        branchCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The branch assigns both context and message exactly once, which lets the single start call
     * after the if statement serve both paths.
     */
    override fun onSetBuzzerTimeResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 39
        branchCounter = step % 128
        val context: LogContext
        val message: String
        // For an odd step the branch computes its offsets from TextUtils and View helpers called
        // on empty or unit inputs.
        if (step % 2 != 0) {
            context = logContext
            val start = TextUtils.indexOf("", '\u0019', 1) * 23224
            val length = View.getDefaultSize(1, 0) * 46
            val key = Color.red(1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            message = out[0] as String
        } else {
            context = logContext
            val start = 5534 - TextUtils.indexOf("", '0', 0)
            val length = 41 - View.getDefaultSize(0, 0)
            val key = Color.red(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            message = out[0] as String
        }
        // The message is interned once here, after whichever branch produced it.
        context.start(message.intern())
        val nextStep = branchToggle + 103
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onSetBuzzerStatusResult(success: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 11
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val start = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5492
        val length = TextUtils.lastIndexOf("", '0') + 44
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchToggle + 81
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onSetBuzzerResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 105
        branchCounter = step % 128
        if (step % 2 != 0) {
            val context = logContext
            val start = Gravity.getAbsoluteGravity(1, 1) + 12226
            val length = 70 / (ViewConfiguration.getTapTimeout() - 83)
            val key = (-1 ushr TextUtils.lastIndexOf("", '[', 0)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        } else {
            val context = logContext
            val start = Gravity.getAbsoluteGravity(0, 0) + 5455
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 37
            val key = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        }
        val nextStep = branchToggle + 101
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * resultMap is not read. Only the event itself is logged.
     */
    override fun onSearchMifareCardResult(resultMap: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = branchCounter + 73
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        // getElapsedCpuTime is positive once the process has run, so the sign term normally adds 1
        // to the offset.
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val start = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5410
        val maxVolume = AudioTrack.getMaxVolume()
        val length = 45 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val key = (TextUtils.getTrimmedLength("") + 10795).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchCounter + 125
        branchToggle = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The result string and the success flag are not logged. Only the decoded message reaches the
     * log context.
     */
    override fun onReturnupdateKeyByTR_31Result(isSuccess: Boolean, result: String?) {
        val zero = 2 % 2
        val step = branchToggle + 93
        branchCounter = step % 128
        val context: LogContext
        val decoded: Any?
        if (step % 2 != 0) {
            context = logContext
            val start = 1224 shr KeyEvent.keyCodeFromString("")
            val length = 89 ushr Color.blue(1)
            val key = (30527 % View.resolveSizeAndState(1, 1, 1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            decoded = out[0]
        } else {
            context = logContext
            val start = 5361 - KeyEvent.keyCodeFromString("")
            val length = Color.blue(0) + 50
            val key = (View.resolveSizeAndState(0, 0, 0) + 16337).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            decoded = out[0]
        }
        // decoded is typed Any? so both branches can share one cast to String at this point.
        context.start((decoded as String).intern())
        val nextStep = branchToggle + 29
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * parity is computed once and then reused as the branch condition, unlike the callbacks that
     * recompute step % 2.
     */
    override fun onReturniccCashBack(resultMap: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = branchCounter + 35
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        if (parity == 0) {
            val start = 16994 ushr View.MeasureSpec.makeMeasureSpec(1, 1)
            val length = 117 shr Color.red(1)
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 2.0f) 1 else if (complexToFloat == 2.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern(), null)
        } else {
            val start = 5322 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val length = Color.red(0) + 39
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        }
        val nextStep = branchCounter + 75
        branchToggle = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * isSuccess is ignored, so a successful and a failed IPEK update log the same message.
     */
    override fun onReturnUpdateIPEKResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchCounter + 73
        branchToggle = step % 128
        if (step % 2 == 0) {
            val context = logContext
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val start = 29922 ushr (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1)
            val length = 83 shl ImageFormat.getBitsPerPixel(1)
            // Shifting a thread id right by 22 or 36 gives 0 for the thread ids usually seen. An
            // Int shift count is masked to 5 bits, so 36 acts as 4.
            val key = (android.os.Process.myTid() shr 36).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        } else {
            val context = logContext
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val start = 5279 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val length = ImageFormat.getBitsPerPixel(0) + 45
            val key = (android.os.Process.myTid() shr 22).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        }
        val nextStep = branchCounter + 85
        branchToggle = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onReturnUpdateEMVResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 21
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val start = 5235 - Gravity.getAbsoluteGravity(0, 0)
        val length = 43 - KeyEvent.normalizeMetaState(0)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val key = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 43094).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchCounter + 77
        branchToggle = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * Unlike the other callbacks, this one advances only branchCounter and does not update
     * branchToggle afterwards.
     */
    override fun onReturnUpdateEMVRIDResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 47
        branchCounter = step % 128
        val context: LogContext
        val message: String
        if (step % 2 != 0) {
            context = logContext
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) * 4712
            val length = 123 ushr AndroidCharacter.getMirror('8').code
            val key = KeyEvent.keyCodeFromString("").toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            message = out[0] as String
        } else {
            context = logContext
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = 5188 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val length = 94 - AndroidCharacter.getMirror('0').code
            val key = KeyEvent.keyCodeFromString("").toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            message = out[0] as String
        }
        context.start(message.intern())
    }

    /**
     * All three arguments are nullable and none of them is read.
     */
    override fun onReturnSyncVersionInfo(
        firmwareStatus: QPOSService.FirmwareStatus?,
        version: String?,
        qposStatus: QPOSService.QposStatus?,
    ) {
        val zero = 2 % 2
        val step = branchToggle + 45
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        // An Int shifted right by 24 is 0 whenever the value is below 2^24.
        val start = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5146
        val length = ExpandableListView.getPackedPositionChild(0L) + 44
        val key = TextUtils.getOffsetAfter("", 0).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchCounter + 107
        branchToggle = nextStep % 128
        if (nextStep % 2 == 0) {
            val quotient = 19 / 0
        }
    }

    /**
     * The sign helper on complexToFraction(0, 0.0f, 0.0f) gives 0 in the odd branch, which leaves
     * the base offset as it is.
     */
    override fun onReturnStoreCertificatesResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchCounter + 11
        branchToggle = step % 128
        if (step % 2 == 0) {
            val context = logContext
            val complexToFraction = TypedValue.complexToFraction(1, 0.0f, 1.0f)
            val start = 177 / (if (complexToFraction > 1.0f) 1 else if (complexToFraction == 1.0f) 0 else -1)
            val length = 42 ushr (android.os.Process.myTid() ushr 15)
            val key = TextUtils.getOffsetAfter("", 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        } else {
            val context = logContext
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val start = 5095 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val length = 51 - (android.os.Process.myTid() shr 22)
            val key = TextUtils.getOffsetAfter("", 0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        }
        val nextStep = branchCounter + 69
        branchToggle = nextStep % 128
        val nextParity = nextStep % 2
    }
}
