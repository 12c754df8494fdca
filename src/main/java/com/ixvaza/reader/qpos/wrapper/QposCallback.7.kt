package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.util.Hashtable

// Passes the results of the QPOS device on to the log context.
class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {

    /**
     * The counters live in the companion object, so every QposCallback instance shares them and
     * callbacks on any instance advance the same values.
     */
    companion object {
        // Rolling counters that pick between the equivalent branches below.
        private var stepCounter = 0
        /**
         * Both counters are only ever assigned a non-negative value modulo 128, so they stay
         * within 0..127.
         */
        private var branchCounter = 0
    }

    /**
     * Each callback moves the shared counters forward and logs one decoded string. With
     * stepCounter at 0, step is 23 and branchCounter becomes 23; afterwards nextStep is 134 and
     * stepCounter becomes 6.
     */
    override fun onQposInfoResult(posInfoData: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = stepCounter + 23
        branchCounter = step % 128
        val parity = step % 2
        val first = Color.green(0) + 1538
        val second = 36 - KeyEvent.normalizeMetaState(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        val key = (3097 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
        // decodeString writes its result into slot 0 of this one-element array. The cast on the
        // next use throws ClassCastException if the slot holds anything other than a String.
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        // intern() returns the canonical instance of the decoded text, so repeated calls hand
        // logContext.start the same String object.
        logContext.start((out[0] as String).intern())
        val nextStep = branchCounter + 111
        stepCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * This callback starts from branchCounter, not stepCounter, so its branch depends on whichever
     * callback last wrote branchCounter.
     */
    override fun onQposIdResult(posId: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = branchCounter + 17
        stepCounter = step % 128
        val parity = step % 2
        // An odd step takes the first branch, which calls the two-argument start with null; an
        // even step uses the single-argument start.
        if (parity != 0) {
            val first = ViewConfiguration.getLongPressTimeout() % 66 * 20635
            val second = (ViewConfiguration.getJumpTapTimeout() - 88) * 37
            val key = (ViewConfiguration.getScrollDefaultDelay() ushr 123).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            // The second argument to start is null here.
            logContext.start((out[0] as String).intern(), null)
        } else {
            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 1504
            val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 34
            val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    /**
     * With stepCounter at 0, step is 43 and branchCounter becomes 43; nextStep is then 90 and
     * stepCounter becomes 90.
     */
    override fun onQposGenerateSessionKeysResult(sessionKeys: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = stepCounter + 43
        branchCounter = step % 128
        val parity = step % 2
        val first = (android.os.Process.myPid() shr 22) + 1453
        val second = 51 - View.resolveSize(0, 0)
        val nanos = SystemClock.elapsedRealtimeNanos()
        val key = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = branchCounter + 47
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val crash = 93 / 0
        }
    }

    /**
     * The branch taken depends on the parity of stepCounter + 45. With stepCounter at 0, step is
     * 45, which is odd, so the second branch runs.
     */
    override fun onQposDoTradeLog(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = stepCounter + 45
        branchCounter = step % 128
        if (step % 2 == 0) {
            val complexValue = TypedValue.complexToFloat(0)
            val first = 19885 / (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
            val second = TextUtils.indexOf("", 'K', 1, 1) * 39
            val key = (40320 shl ExpandableListView.getPackedPositionChild(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern(), null)
        } else {
            val complexValue = TypedValue.complexToFloat(0)
            val first = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1417
            val second = TextUtils.indexOf("", '0', 0, 0) + 37
            val key = (ExpandableListView.getPackedPositionChild(0L) + 40320).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern())
        }
        val nextStep = branchCounter + 27
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val crash = 18 / 0
        }
    }

    /**
     * This method recomputes branchCounter from stepCounter twice and never writes stepCounter.
     * The second assignment overwrites the first.
     */
    override fun onQposDoSetRsaPublicKey(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = stepCounter + 99
        branchCounter = step % 128
        val parity = step % 2
        val friction = ViewConfiguration.getScrollFriction()
        val first = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 1373
        val second = 43 - View.MeasureSpec.getSize(0)
        val maxVolume = AudioTrack.getMaxVolume()
        val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        // nextStep is based on stepCounter, not on the branchCounter just written. With
        // stepCounter at 0, branchCounter ends at 93.
        val nextStep = stepCounter + 93
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onQposDoGetTradeLogNum(value: String) {
        val zero = 2 % 2
        val step = stepCounter + 91
        branchCounter = step % 128
        val parity = step % 2
        val first = 1332 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val second = 42 - (KeyEvent.getMaxKeyCode() shr 16)
        val key = (Color.blue(0) + 41234).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = branchCounter + 27
        stepCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onQposDoGetTradeLog(value: String, extra: String) {
        val zero = 2 % 2
        val step = stepCounter + 51
        branchCounter = step % 128
        val parity = step % 2
        val first = 1293 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val second = 39 - Gravity.getAbsoluteGravity(0, 0)
        val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = stepCounter + 41
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * certificateList is never read, so a null list is accepted and changes nothing.
     */
    override fun onQposCertificateInfoResult(certificateList: List<String>?) {
        val zero = 2 % 2
        val step = stepCounter + 25
        branchCounter = step % 128
        // Both branches assign result, and the branch is chosen by the parity of stepCounter + 25.
        val result: Any?
        if (step % 2 == 0) {
            val nanos = SystemClock.elapsedRealtimeNanos()
            val first = 31411 / (if (nanos < 1L) -1 else if (nanos == 1L) 0 else 1)
            val second = 20 - TextUtils.indexOf("", 'C')
            val key = KeyEvent.normalizeMetaState(1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            result = out[0]
        } else {
            val nanos = SystemClock.elapsedRealtimeNanos()
            val first = 1247 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
            val second = 46 - TextUtils.indexOf("", '0')
            val key = KeyEvent.normalizeMetaState(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            result = out[0]
        }
        // The String cast applies to whichever branch filled result.
        logContext.start((result as String).intern())
    }

    /**
     * The result string passed in is never read; only the decoded message is logged.
     */
    override fun onPinKey_TDES_Result(result: String) {
        val zero = 2 % 2
        val step = stepCounter + 15
        branchCounter = step % 128
        val parity = step % 2
        val message: String
        if (parity == 0) {
            val first = 8385 / (ViewConfiguration.getLongPressTimeout() / 25)
            val second = (ViewConfiguration.getScrollBarSize() shl 13) + 114
            val key = KeyEvent.getModifierMetaStateMask().toByte().toInt().toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            message = out[0] as String
        } else {
            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 1206
            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 40
            val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            message = out[0] as String
        }
        // message is definitely assigned by both branches before this call.
        logContext.start(message.intern())
    }

    override fun onOperateMifareCardResult(result: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = stepCounter + 125
        branchCounter = step % 128
        val parity = step % 2
        val first = Color.green(0) + 1161
        val second = TextUtils.indexOf("", '0') + 46
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        val key = ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = stepCounter + 75
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    override fun onLcdShowCustomDisplay(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = stepCounter + 97
        branchCounter = step % 128
        val parity = step % 2
        val first = 1119 - KeyEvent.getDeadChar(0, 0)
        val packed = ExpandableListView.getPackedPositionForGroup(0)
        val second = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 42
        val key = (MotionEvent.axisFromString("") + 65115).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = stepCounter + 95
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * This reads branchCounter and writes stepCounter; the later update reads branchCounter again,
     * not the value just written.
     */
    override fun onGetSleepModeTime(time: String) {
        val zero = 2 % 2
        val step = branchCounter + 61
        stepCounter = step % 128
        val parity = step % 2
        if (parity != 0) {
            val first = View.resolveSize(1, 1) * 16125
            val elapsed = SystemClock.elapsedRealtime()
            val second = 99 shr (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
            val key = (35197 - Color.alpha(0)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern(), null)
        } else {
            val first = 1081 - View.resolveSize(0, 0)
            val elapsed = SystemClock.elapsedRealtime()
            val second = 39 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
            val key = (Color.alpha(0) + 35197).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern())
        }
        val nextStep = branchCounter + 101
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Unlike most callbacks here, this one never updates the counters after logging, so
     * stepCounter stays at (branchCounter + 19) % 128.
     */
    override fun onGetShutDownTime(time: String) {
        val zero = 2 % 2
        val step = branchCounter + 19
        stepCounter = step % 128
        val parity = step % 2
        if (parity != 0) {
            val first = 22506 % ExpandableListView.getPackedPositionGroup(0L)
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val second = 80 ushr (if (packed < 1L) -1 else if (packed == 1L) 0 else 1)
            val key = (ViewConfiguration.getScrollBarFadeDuration() - 89).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern(), null)
        } else {
            val first = 1044 - ExpandableListView.getPackedPositionGroup(0L)
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val second = 37 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    /**
     * The mode, value and extra arguments are never read.
     */
    override fun onGetPosComm(mode: Int, value: String, extra: String) {
        val zero = 2 % 2
        val step = stepCounter + 67
        branchCounter = step % 128
        val parity = step % 2
        val complexValue = TypedValue.complexToFloat(0)
        val first = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1012
        val second = 32 - View.MeasureSpec.getSize(0)
        val key = ((ViewConfiguration.getPressedStateDuration() shr 16) + 24227).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = branchCounter + 109
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val crash = 2 / 0
        }
    }

    /**
     * values may be null; it is never read, so null has no effect.
     */
    override fun onGetKeyCheckValue(values: List<String>?) {
        val zero = 2 % 2
        val step = stepCounter + 99
        branchCounter = step % 128
        val message: String
        if (step % 2 == 0) {
            val first = 28040 - KeyEvent.keyCodeFromString("")
            val second = View.MeasureSpec.getSize(0) + 95
            val maxVolume = AudioTrack.getMaxVolume()
            val key = ((if (maxVolume > 1.0f) 1 else if (maxVolume == 1.0f) 0 else -1) * -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            message = out[0] as String
        } else {
            val first = 974 - KeyEvent.keyCodeFromString("")
            val second = 38 - View.MeasureSpec.getSize(0)
            val maxVolume = AudioTrack.getMaxVolume()
            val key = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            message = out[0] as String
        }
        logContext.start(message.intern())
    }

    /**
     * The counter update reads stepCounter after it has just been set from branchCounter. With
     * branchCounter at 0, stepCounter becomes 125, then nextStep is 208 and branchCounter becomes
     * 80.
     */
    override fun onGetInputAmountResult(isSuccess: Boolean, amount: String) {
        val zero = 2 % 2
        val step = branchCounter + 125
        stepCounter = step % 128
        val parity = step % 2
        val first = 931 - TextUtils.lastIndexOf("", '0')
        val second = 41 - TextUtils.indexOf("", '0')
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = stepCounter + 83
        branchCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onGetDeviceTestResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = stepCounter + 37
        branchCounter = step % 128
        val parity = step % 2
        val first = ImageFormat.getBitsPerPixel(0) + 892
        val second = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41
        val key = (52258 - TextUtils.indexOf("", "", 0, 0)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = stepCounter + 61
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * publicKey may be null; it is never read.
     */
    override fun onGetDevicePubKey(publicKey: String?) {
        val zero = 2 % 2
        val step = stepCounter + 21
        branchCounter = step % 128
        // result takes the decoded value from whichever branch runs and is cast to String before
        // logging.
        val result: Any?
        if (step % 2 == 0) {
            val first = 23905 / View.combineMeasuredStates(0, 1)
            val second = 0 / TextUtils.lastIndexOf("", 'V')
            val key = (49691 / (ViewConfiguration.getScrollBarSize() / 85)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            result = out[0]
        } else {
            val first = View.combineMeasuredStates(0, 0) + 854
            val second = 36 - TextUtils.lastIndexOf("", '0')
            val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 49691).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            result = out[0]
        }
        logContext.start((result as String).intern())
        val nextStep = branchCounter + 81
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * cardNo is never passed to the log context; only the decoded text is logged.
     */
    override fun onGetCardNoResult(cardNo: String) {
        val zero = 2 % 2
        val step = branchCounter + 79
        stepCounter = step % 128
        val parity = step % 2
        val first = (ViewConfiguration.getEdgeSlop() shr 16) + 817
        val second = 37 - (KeyEvent.getMaxKeyCode() shr 16)
        val key = (41055 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        // nextStep uses branchCounter, which this method does not change, so with branchCounter at
        // 0 stepCounter goes from 79 to 23.
        val nextStep = branchCounter + 23
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val crash = 27 / 0
        }
    }
}
