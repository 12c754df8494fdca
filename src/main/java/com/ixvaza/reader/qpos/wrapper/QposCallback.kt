/*
 * Turns every callback from the reader service's listener interface into a call on the injected
 * LogContext. Most handlers follow one path: they build an offset, a length and a char key from
 * constants combined with static platform queries, pass them with a one-slot array to
 * decodeString, cast slot 0 to String, intern it and hand it to logContext.start. Four handlers
 * append their callback argument to that text, and the rest do not read their arguments. Around
 * the logging, handlers step pairs of counters held in the companion object, each reduced modulo
 * 128, and many pick one of two argument sets by a counter's parity. The counters are shared by
 * every instance, and branchCounter is written by both the first and the last group of handlers,
 * so the branch a call takes depends on which callbacks ran before it.
 */
package com.ixvaza.reader.qpos.wrapper

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.nio.ByteBuffer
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
import java.util.Hashtable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.ArrayList
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation

/**
 * Open, so a subclass may override single callbacks. The constructor's logContext is the only
 * per-instance state, while every counter sits in the companion object, so all instances read and
 * advance the same values.
 */
open class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {
    companion object {
        private val emptyBytes = byteArrayOf()
        /**
         * A val with no initializer compiles only because the init block below assigns it exactly
         * once; moving that assignment out of init breaks the build.
         */
        private val maxState: Int
        private var modeIdle = 0
        private var modeActive = 0
        private var currentState = 0
        private var initialState = 0
        private var decodedChars: CharArray
        private var magicKey = 0L

        /**
         * Runs once, when the companion is initialized. Kotlin runs property initializers and init
         * blocks in source order, so the counter initializers declared after this block run after
         * it; none of them depends on values set here.
         */
        init {
            maxState = 3
            modeIdle = 0
            modeActive = 1
            currentState = 0
            initialState = 1
            // Character table unpacked from the string's bytes, two bytes per char
            val chars = CharArray(6210)
            // asCharBuffer reads the bytes in big-endian order, so each char is the first byte
            // times 256 plus the second. get throws BufferUnderflowException unless at least 6210
            // chars, that is 12420 bytes, remain in the buffer.
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 6210)
            decodedChars = chars
            magicKey = -6548961271236817540L
        }

        // Alternating counters whose parity selects the branch taken in each callback.
        private var branchCounter = 0
        /**
         * Together with branchCounter, stepped by the handlers from onUpdateMasterKeyResult to
         * onReturnStoreCertificatesResult. branchCounter is also written by the handlers from
         * onQposInfoResult to the end, so those callbacks move the parity seen here.
         */
        private var branchToggle = 0

        /**
         * Second pair, stepped only by the handlers from onReturnSpLogResult to
         * onReturnGetPinResult. All counters start at 0 and every write is a non-negative sum
         * reduced modulo 128, so each stays within 0..127.
         */
        private var perfCounter = 0
        private var cipherCounter = 0

        // Rolling counters; each callback derives one from the other and branches on its parity.
        private var flowCounter = 0
        /**
         * Stepped only by the handlers from onRequestUpdateWorkKeyResult to onRequestFinalConfirm.
         */
        private var flowRemainder = 0

        // Counters that pick which branch of each handler runs.
        private var branchSeed = 0
        /**
         * Stepped only by the handlers from onRequestDisplay to onQposInitModeResult.
         */
        private var branchState = 0

        // Rolling counters that pick between the equivalent branches below.
        private var stepCounter = 0

        // The decoder of these hidden log strings: the strings stay hidden, so
        // it decodes nothing and throws.
        private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
            throw IllegalStateException("hidden string")
        }
    }

    /**
     * Takes one counter step before logging and one after, with the second reading the value the
     * first wrote. Trace from branchToggle = 0: step = 31, so branchCounter becomes 31; then
     * nextStep = 31 + 95 = 126 and branchToggle becomes 126.
     */
    override fun onUpdateMasterKeyResult(isSuccess: Boolean, resultMap: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = branchToggle + 31
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The nested if/else is a three-way sign of a float (1, 0 or -1). complexToFraction of
        // complex data 0 is 0.0, so the sign is 0 and start is 5801. The same holds for length,
        // which comes out as 43.
        val start = 5801 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val length = 43 - (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1)
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the sign term is 0 and key is the char with code 33471.
        // toChar keeps the low 16 bits of the Int.
        val key = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 33471).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        // out[0] must hold a String when decodeString returns. intern() swaps it for the pooled
        // instance, so equal log texts share one object before start receives them.
        context.start((out[0] as String).intern())
        val nextStep = branchCounter + 95
        branchToggle = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Chooses one of two argument sets by the parity of branchCounter + 101, and both end in one
     * logContext.start call. With branchCounter = 31 the step is 132, branchToggle becomes 4 and
     * the even test holds; with branchCounter = 0 the step is 101, which is odd, and the else
     * branch runs.
     */
    override fun onTradeCancelled() {
        val zero = 2 % 2
        val step = branchCounter + 101
        branchToggle = step % 128
        if (step % 2 == 0) {
            val context = logContext
            val start = 20270 ushr Gravity.getAbsoluteGravity(1, 0)
            val complexToFraction = TypedValue.complexToFraction(1, 2.0f, 1.0f)
            val length = (if (complexToFraction > 2.0f) 1 else if (complexToFraction == 2.0f) 0 else -1) + 70
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val key = (61337 % (if (elapsedRealtime < 1L) -1 else if (elapsedRealtime == 1L) 0 else 1)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        } else {
            val context = logContext
            // getAbsoluteGravity(0, 0) is 0 because gravity 0 has no relative bits, so start is
            // 5765. Zero complex data makes the length on the line after this one 36.
            val start = Gravity.getAbsoluteGravity(0, 0) + 5765
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val length = 36 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts milliseconds since boot and is positive on a running device,
            // so the sign is 1 and key is 61336. Dropping the sign term would move the key by one.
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
     * The step stores branchCounter + 45 into branchToggle, and the step after logging writes
     * branchToggle + 35 back into branchCounter. From 0 they end at branchToggle = 45 and
     * branchCounter = 80.
     */
    override fun onSetVendorIDResult(isSuccess: Boolean, resultMap: Hashtable<String, Any>?) {
        val zero = 2 % 2
        val step = branchCounter + 45
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        // shr 8 turns any slop below 256 into 0, leaving start at 5726.
        // getPackedPositionForGroup(0) packs group 0 with group type 0 into 0L, so the length sign
        // is 0 and length is 39.
        val start = 5726 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 39
        // Any fade duration below 65536 ms shifts to 0, so key is char 0.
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

    /**
     * Both counter writes target branchCounter and both read branchToggle, so the first is
     * replaced. After the call branchCounter is (branchToggle + 111) mod 128 and branchToggle is
     * unchanged; from 0 that gives 111.
     */
    override fun onSetSleepModeTime(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 15
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val start = 5688 - (ViewConfiguration.getTouchSlop() shr 8)
        // getPackedPositionChild(0L) returns -1 because 0L packs a group, not a child, so length
        // is 38. The start on the line above is 5688 while the touch slop is below 256.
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
            context.start((out[0] as String).intern())
        } else {
            val context = logContext
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume() is 1.0, so the sign is 1 and start is 5651. A jump-tap
            // timeout below 65536 makes length 37, and MeasureSpec.getMode(0) is 0 (UNSPECIFIED),
            // so key is char 0.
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

    /**
     * Adds 95 to branchCounter for the step before logging and 27 to the resulting branchToggle
     * afterwards. From 0 that gives branchToggle = 95 and branchCounter = 122.
     */
    override fun onSetParamsResult(isSuccess: Boolean, resultMap: Hashtable<String, Any>) {
        val zero = 2 % 2
        val step = branchCounter + 95
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // A positive global-action timeout has sign 1, giving start 5614. Length is 37 while the
        // fade duration stays below 65536, and getPackedPositionType(0L) is 0 (group), so key is
        // char 7585.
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

    /**
     * Both steps read branchToggle and write branchCounter, so only the second survives:
     * branchCounter ends as (branchToggle + 59) mod 128.
     */
    override fun onSetManagementKey(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 65
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val uptimeMillis = SystemClock.uptimeMillis()
        // uptimeMillis is positive once the system is running, so start is 5576. Length is 38 and
        // key is char 11254 while the repeat delay and the pressed-state duration stay below
        // 65536.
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
     * Picks the argument set by the parity of branchToggle + 39. From branchToggle = 0 the step is
     * 39, which is odd, so the first branch runs; from 1 it is 40 and the else branch runs.
     */
    override fun onSetBuzzerTimeResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 39
        branchCounter = step % 128
        val context: LogContext
        val message: String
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
            // View.getDefaultSize(0, 0) returns the size 0 for an UNSPECIFIED spec, so length is
            // 41, and Color.red(0) is 0, so key is char 0.
            val length = 41 - View.getDefaultSize(0, 0)
            val key = Color.red(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            message = out[0] as String
        }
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
        // getPackedPositionGroup(0L) reads group 0 from the packed value, so key is char 0.
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchToggle + 81
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * branchToggle + 105 is odd for an even branchToggle, so from 0 the first branch runs; an odd
     * branchToggle such as 1 gives 106 and selects the else branch.
     */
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
            // getAbsoluteGravity(0, 0) is 0 and a tap timeout below 65536 shifts to 0, so start is
            // 5455 and length is 37.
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
     * Both writes store into branchToggle from branchCounter, first + 73 and then + 125, so
     * branchToggle ends as (branchCounter + 125) mod 128; from 0 that is 125.
     */
    override fun onSearchMifareCardResult(resultMap: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = branchCounter + 73
        branchToggle = step % 128
        val parity = step % 2
        val context = logContext
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // Process CPU time is positive after start-up, so start is 5411. maxVolume 1.0 has sign 1,
        // so length is 44.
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
     * From branchToggle = 0 the step is 93, which is odd, so the first branch assigns decoded; an
     * even step sends control to the else branch. Either path leaves an Any? in decoded, and the
     * trailing write replaces branchCounter with (branchToggle + 29) mod 128.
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
            // Color.blue(0) is 0, so length is 50. resolveSizeAndState(0, 0, 0) returns size 0
            // with no state bits, so key is char 16337.
            val length = Color.blue(0) + 50
            val key = (View.resolveSizeAndState(0, 0, 0) + 16337).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            decoded = out[0]
        }
        // The cast throws if decoded is null or not a String, and then start is not called.
        context.start((decoded as String).intern())
        val nextStep = branchToggle + 29
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * Unlike most handlers, this one reads logContext once before the branch. The parity of
     * branchCounter + 35 then picks the argument set: from branchCounter = 1 the step is 36, which
     * is even, so the first branch runs.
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
            context.start((out[0] as String).intern())
        } else {
            // makeMeasureSpec(0, 0) and Color.red(0) are both 0, so start is 5322 and length is
            // 39. complexToFloat(0) is 0.0, so key is char 0.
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
     * An even branchCounter makes branchCounter + 73 odd, so from 0 the else branch runs. The
     * trailing step then replaces branchToggle with (branchCounter + 85) mod 128.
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
            val key = (android.os.Process.myTid() shr 36).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(start, length, key, out)
            context.start((out[0] as String).intern())
        } else {
            val context = logContext
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Scroll friction is a positive constant, so start is 5278. getBitsPerPixel(0) returns
            // -1 for the unknown format 0, so length is 44, and a thread id below 2^22 shifts to
            // 0, making key char 0.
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

    /**
     * The steps form a chain: branchCounter takes branchToggle + 21, then branchToggle takes the
     * new branchCounter + 77. From branchToggle = 0 they end at 21 and 98.
     */
    override fun onReturnUpdateEMVResult(isSuccess: Boolean) {
        val zero = 2 % 2
        val step = branchToggle + 21
        branchCounter = step % 128
        val parity = step % 2
        val context = logContext
        val start = 5235 - Gravity.getAbsoluteGravity(0, 0)
        val length = 43 - KeyEvent.normalizeMetaState(0)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is never below 0, so it is above -1 and the sign is 1, making key char
        // 43095. Start is 5235, and length is 43 because normalizeMetaState(0) is 0.
        val key = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 43094).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(start, length, key, out)
        context.start((out[0] as String).intern())
        val nextStep = branchCounter + 77
        branchToggle = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * No counter step follows the log call, so only branchCounter changes: it becomes
     * (branchToggle + 47) mod 128. From 0 that is 47, which is odd and selects the first branch.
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
            // getPackedPositionForChild(0, 0) sets the child type bit, which is the Long's sign
            // bit, so the value is negative, the sign is -1 and start is 5189. getMirror('0')
            // returns '0' because digits have no mirror, so length is 94 - 48 = 46.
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
     * branchCounter takes branchToggle + 45, and branchToggle then takes the new branchCounter +
     * 107. From 0 they end at 45 and 24.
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
        // A drawing-cache size below 2^24 shifts to 0, so start is 5146.
        // getPackedPositionChild(0L) is -1 because 0L holds a group, so length is 43.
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
     * The parity of branchCounter + 11 picks the argument set, so an even branchCounter gives an
     * odd step and the else branch. The trailing step replaces branchToggle with (branchCounter +
     * 69) mod 128.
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
            // Zero complex data gives sign 0, so start is 5095. A thread id below 2^22 shifts to
            // 0, so length is 51.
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

    /**
     * Writes cipherCounter twice from perfCounter, so only (perfCounter + 3) mod 128 remains and
     * perfCounter is not changed.
     */
    override fun onReturnSpLogResult(p0: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 5) % 128
        val buffer = arrayOfNulls<Any>(1)
        // With the window slop below 256 and getPackedPositionType(0L) equal to 0, start is 5056
        // and length is 39. A scroll bar size below 256 gives key char 2429.
        decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 5056, 39 - ExpandableListView.getPackedPositionType(0L), (2429 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 3) % 128
    }

    /**
     * cipherCounter takes perfCounter + 105, and perfCounter then takes the new cipherCounter +
     * 31. From 0 they end at 105 and 8.
     */
    override fun onReturnSignatureAndCertificatesResult(p0: String?, p1: String?, p2: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 105) % 128
        val buffer = arrayOfNulls<Any>(1)
        // getMode(0) is 0, so start is 4998. Long.compareTo returns 1 for a positive CPU time,
        // giving length 58, and Color.alpha(0) is 0, so key is char 29446.
        decodeString(View.MeasureSpec.getMode(0) + 4998, 59 - android.os.Process.getElapsedCpuTime().compareTo(0L), (29446 - Color.alpha(0)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 31) % 128
    }

    /**
     * perfCounter takes cipherCounter + 75, and cipherCounter then takes the new perfCounter +
     * 105. From 0 they end at 75 and 52.
     */
    override fun onReturnSignature(p0: Boolean, p1: String?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 75) % 128
        val buffer = arrayOfNulls<Any>(1)
        // A fading-edge length and a long-press timeout below 65536 both shift to 0, so start is
        // 4961 and length is 37.
        decodeString((ViewConfiguration.getFadingEdgeLength() shr 16) + 4961, 37 - (ViewConfiguration.getLongPressTimeout() shr 16), (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 105) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Only perfCounter moves, to (cipherCounter + 11) mod 128, and its parity picks the call. From
     * cipherCounter = 0 it is 11, which is odd, so the first call runs.
     */
    override fun onReturnSetSleepTimeResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 11) % 128
        val buffer = arrayOfNulls<Any>(1)
        if (perfCounter % 2 != 0) {
            val index = 21153 % (ViewConfiguration.getPressedStateDuration() + 14)
            val length = 9 ushr (ViewConfiguration.getScrollDefaultDelay() shl 116)
            TextUtils.indexOf("", 'P', 0, 1)
            decodeString(index, length, 0.toChar(), buffer)
        } else {
            // A pressed-state duration and a scroll delay below 65536 shift to 0, so start is 4915
            // and length is 46.
            decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 4915, 46 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    /**
     * cipherCounter takes perfCounter + 35, then perfCounter takes the new cipherCounter + 45.
     * From 0 they end at 35 and 80.
     */
    override fun onReturnSetMasterKeyResult(p0: Boolean) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 35) % 128
        val buffer = arrayOfNulls<Any>(1)
        // toByte() keeps the low 8 bits of the meta mask as a signed value, so the subtracted term
        // lies in -128..127 and length in -82..173. Start is 4869 while the pressed-state duration
        // is below 65536.
        decodeString(4869 - (ViewConfiguration.getPressedStateDuration() shr 16), 45 - KeyEvent.getModifierMetaStateMask().toByte(), TextUtils.getOffsetAfter("", 0).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 45) % 128
    }

    /**
     * cipherCounter takes perfCounter + 103, and its parity selects the call. From perfCounter = 1
     * it is 104, which is even, so the first call runs.
     */
    override fun onReturnSetConnectedShutDownTimeResult(p0: Boolean) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 103) % 128
        val buffer = arrayOfNulls<Any>(1)
        if (cipherCounter % 2 == 0) {
            decodeString(View.resolveSizeAndState(0, 0, 1) * 15023, 93 % Color.argb(0, 0, 1, 1), (14115 / TextUtils.indexOf("", 'x')).toChar(), buffer)
        } else {
            // resolveSizeAndState(0, 0, 0) and Color.argb(0, 0, 0, 0) are both 0, so start is 4811
            // and length is 58.
            decodeString(4811 - View.resolveSizeAndState(0, 0, 0), Color.argb(0, 0, 0, 0) + 58, (29521 - TextUtils.indexOf("", '0')).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    /**
     * perfCounter takes cipherCounter + 99, and its parity picks the call. From cipherCounter = 1
     * it is 100, which is even, so the second call runs; its key is char 17060 while the touch
     * slop is below 256.
     */
    override fun onReturnSetAESResult(p0: Boolean, p1: String?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 99) % 128
        val buffer = arrayOfNulls<Any>(1)
        if (perfCounter % 2 != 0) {
            decodeString(MotionEvent.axisFromString("") + 12591, 94 shr TextUtils.getTrimmedLength(""), (19681 % (ViewConfiguration.getTouchSlop() / 41)).toChar(), buffer)
        } else {
            decodeString(MotionEvent.axisFromString("") + 4772, 40 - TextUtils.getTrimmedLength(""), ((ViewConfiguration.getTouchSlop() shr 8) + 17060).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    /**
     * Both counter writes target cipherCounter from perfCounter, so it ends as (perfCounter + 89)
     * mod 128.
     */
    override fun onReturnServerCertResult(p0: String?, p1: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 95) % 128
        val buffer = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) packs opaque black, 0xFF000000, which is -16777216 as an Int, so key
        // is -16766314 + 16777216 = 10902.
        decodeString(TextUtils.indexOf("", "", 0, 0) + 4727, 43 - TextUtils.indexOf("", '0', 0), (-16766314 - Color.rgb(0, 0, 0)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 89) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * perfCounter takes cipherCounter + 29. An odd cipherCounter such as 1 gives 30, which is
     * even, so the second call runs: there a fling velocity below 65536 makes start 4679 and a pid
     * below 2^22 makes key char 0.
     */
    override fun onReturnSendApduFelicaResult(
        p0: QPOSService.FelicaStatusCode?,
        p1: String?,
        p2: String?
    ) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 29) % 128
        val buffer = arrayOfNulls<Any>(1)
        if (perfCounter % 2 != 0) {
            decodeString(ViewConfiguration.getMaximumFlingVelocity() + 27206, MotionEvent.axisFromString("") + 93, (android.os.Process.myPid() shr 93).toChar(), buffer)
        } else {
            decodeString(4679 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), 47 - MotionEvent.axisFromString(""), (android.os.Process.myPid() shr 22).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    /**
     * Long.compareTo returns 1 for a positive uptime, so key is char 0. From zero the counters end
     * at cipherCounter = 79 and perfCounter = 48.
     */
    override fun onReturnRsaResult(p0: String?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 79) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(TextUtils.lastIndexOf("", '0') + 4643, 37 - TextUtils.indexOf("", "", 0, 0), (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 97) % 128
    }

    /**
     * The only handler in this counter group that puts callback data into the log: the decoded
     * prefix is followed by p0. Thread priorities run from -20 to 19, so priority + 20 lies in
     * 0..39, shifts right by 6 to 0, and length is 41; a positive uptime makes key char 0. Only
     * perfCounter changes, to (cipherCounter + 93) mod 128.
     */
    override fun onReturnReversalData(p0: String) {
        val i = 2 % 2
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4601 - (ViewConfiguration.getDoubleTapTimeout() shr 16), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 41, (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(), buffer)
        // StringBuilder puts p0 after the interned prefix; the combined string is built new on
        // each call and is not interned.
        logContext.start(StringBuilder().append((buffer[0] as String).intern()).append(p0).toString())
        perfCounter = (cipherCounter + 93) % 128
    }

    /**
     * Both writes target cipherCounter from perfCounter, so it ends as (perfCounter + 85) mod 128.
     * Start is 4564 while the drawing-cache size is below 2^24.
     */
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
     * Start is 4520 because makeMeasureSpec(0, 0) is 0, length is 44 for a touch slop below 256,
     * and key is char 0 because getMirror('0') returns '0' (48). Both perfCounter writes read
     * cipherCounter, so perfCounter ends as (cipherCounter + 31) mod 128.
     */
    override fun onReturnPowerOnNFCResult(p0: Boolean, p1: String, p2: String, p3: Int) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 105) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(4520 - View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getTouchSlop() shr 8) + 44, (48 - AndroidCharacter.getMirror('0').code).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        perfCounter = (cipherCounter + 31) % 128
    }

    /**
     * Both cipherCounter writes add 5 to perfCounter, so cipherCounter ends as (perfCounter + 5)
     * mod 128 either way. Key is char 0 while the fading-edge length is below 65536.
     */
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

    /**
     * getPackedPositionForChild(0, 0) is negative, so compareTo gives -1 and start is 4429.
     * resolveSize(0, 0) returns 0 for an UNSPECIFIED spec, so length is 47.
     */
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

    /**
     * A positive global-action timeout makes start 4384, and a scroll bar size below 256 makes
     * length 45. Thread CPU time compared with -1 gives 1, so key is char 0.
     */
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

    /**
     * perfCounter takes cipherCounter + 23: an even cipherCounter gives an odd value and the first
     * call, an odd one the second call, whose key is char 32697 because getMode(0) is 0.
     */
    override fun onReturnPowerOffIccResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 23) % 128
        val buffer = arrayOfNulls<Any>(1)
        if (perfCounter % 2 != 0) {
            decodeString(9464 % TextUtils.lastIndexOf("", 'r'), TextUtils.getTrimmedLength("") * 89, (6798 shr View.MeasureSpec.getMode(1)).toChar(), buffer)
        } else {
            decodeString(4338 - TextUtils.lastIndexOf("", '0'), 45 - TextUtils.getTrimmedLength(""), (32697 - View.MeasureSpec.getMode(0)).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 35) % 128
    }

    /**
     * getPackedPositionGroup(0L) is 0, so length is 48, and Color.green(0) is 0, so key is char 0.
     * cipherCounter ends as (perfCounter + 71) mod 128.
     */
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

    /**
     * Color.red(0) is 0, so start is 4250. Drawable.resolveOpacity(0, 0) returns 0 because equal
     * opacities resolve to themselves, so key is char 0, and length is 41 while the minimum fling
     * velocity is below 65536.
     */
    override fun onReturnNFCApduResult(p0: Boolean, p1: String, p2: Int) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 87) % 128
        val buffer = arrayOfNulls<Any>(1)
        decodeString(Color.red(0) + 4250, 41 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), Drawable.resolveOpacity(0, 0).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 5) % 128
    }

    /**
     * perfCounter takes cipherCounter + 15, and its parity picks the call. In the second call
     * length is 39 and key is char 46481 while the fling velocity is below 65536 and the
     * drawing-cache size is below 2^24.
     */
    override fun onReturnMPUCardInfo(p0: Hashtable<String?, String?>?) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 15) % 128
        val buffer = arrayOfNulls<Any>(1)
        if (perfCounter % 2 != 0) {
            decodeString(29037 % KeyEvent.getDeadChar(1, 0), 55 shr (ViewConfiguration.getMinimumFlingVelocity() * 87), (46481 shl (ViewConfiguration.getMaximumDrawingCacheSize() % 66)).toChar(), buffer)
        } else {
            decodeString(4211 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39, (46481 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(), buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    /**
     * minVolume is read once, before the branch. AudioTrack.getMinVolume() is 0.0, so in the
     * second call the sign is 0 and index is 4166. Color.rgb(0, 0, 0) is -16777216, so length is
     * 16777261 - 16777216 = 45, and positive elapsed nanoseconds make key char 0.
     */
    override fun onReturnGetQuickEmvResult(p0: Boolean) {
        val i = 2 % 2
        perfCounter = (cipherCounter + 77) % 128
        val buffer = arrayOfNulls<Any>(1)
        val minVolume = AudioTrack.getMinVolume()
        if (perfCounter % 2 != 0) {
            val index = 8357 shl (if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1)
            val length = 16777261 shr Color.rgb(1, 1, 0)
            val key = (-1 / SystemClock.elapsedRealtimeNanos().compareTo(1L)).toChar()
            decodeString(index, length, key, buffer)
        } else {
            val index = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4166
            val length = Color.rgb(0, 0, 0) + 16777261
            val key = (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar()
            decodeString(index, length, key, buffer)
        }
        logContext.start((buffer[0] as String).intern())
    }

    /**
     * maxVolume 1.0 has sign 1, so start is 4126, and Color.alpha(0) is 0, so length is 40. After
     * both writes cipherCounter ends as (perfCounter + 93) mod 128.
     */
    override fun onReturnGetPinResult(p0: Hashtable<String?, String?>?) {
        val i = 2 % 2
        cipherCounter = (perfCounter + 27) % 128
        val buffer = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        decodeString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4125, Color.alpha(0) + 40, (13090 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), buffer)
        logContext.start((buffer[0] as String).intern())
        cipherCounter = (perfCounter + 93) % 128
        if (cipherCounter % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * From here through onRequestWaitingUser the handlers touch no counter, so their arguments
     * never depend on earlier calls. normalizeMetaState(0) is 0, so offset is 4081, and length is
     * 45 while the minimum fling velocity is below 65536.
     */
    override fun onReturnGetPinInputResult(p0: Int) {
        // The offset, length and key are each built from a constant plus or minus a platform call.
        // Keep the whole expression when editing, because dropping the call term can change the
        // value that reaches decodeString.
        val offset = 4081 - KeyEvent.normalizeMetaState(0)
        val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 45
        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 40986).toChar()
        // This one-element array receives decodeString's output. If slot 0 is still null or holds
        // a non-String when the call returns, the cast below throws and start is never called.
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * getMirror('0') returns '0', code 48, so key is char 45874. Offset is 4031 while the
     * fading-edge length is below 65536.
     */
    override fun onReturnGetKeyBoardInputResult(p0: String?) {
        val offset = 4031 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val length = TextUtils.lastIndexOf("", '0', 0, 0) + 51
        val key = (AndroidCharacter.getMirror('0').code + 45826).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * combineMeasuredStates(0, 0) is 0, so length is 44. A scroll bar size below 256 leaves offset
     * at 3987, and an edge slop below 65536 makes key char 0.
     */
    override fun onReturnGetEMVListResult(p0: String) {
        val offset = 3987 - (ViewConfiguration.getScrollBarSize() shr 8)
        val length = 44 - View.combineMeasuredStates(0, 0)
        val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * Length is 50 and key is char 0 while the jump-tap timeout is below 65536 and the touch slop
     * is below 256.
     */
    override fun onReturnGetCustomEMVListResult(result: Map<String?, String?>?) {
        val offset = 3937 - KeyEvent.getDeadChar(0, 0)
        val length = 50 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * getBitsPerPixel(0) returns -1 for the unknown format, so offset is 3878 + 1 = 3879. Key is
     * char 0 while the fade duration is below 65536.
     */
    override fun onReturnGetConnectedShutDownTimeResult(p0: String?) {
        val offset = 3878 - ImageFormat.getBitsPerPixel(0)
        val length = TextUtils.indexOf("", '0') + 59
        val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * A positive zoom-controls timeout gives offset 3831. Thread priority + 20 stays in 0..39, so
     * the shift yields 0 and length is 48, and getPackedPositionType(0L) is 0, so key is char
     * 22444.
     */
    override fun onReturnDownloadRsaPublicKey(map: HashMap<String?, String?>) {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3830
        val length = 48 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val key = (ExpandableListView.getPackedPositionType(0L) + 22444).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * The same priority expression yields 0 here, making key char 0. Offset is 3749 and length is
     * 82 while the window slop is below 256 and the long-press timeout is below 65536.
     */
    override fun onReturnDoInputCustomStr(result: Boolean, customStr: String?, p2: String?) {
        val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 3749
        val length = 82 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * getMinVolume() is 0.0, so the sign, and with it the key, is 0. Length is 47 while the edge
     * slop is below 65536.
     */
    override fun onReturnDisplayQRCodeResult(result: Boolean) {
        val offset = 3702 - TextUtils.indexOf("", "", 0, 0)
        val length = (ViewConfiguration.getEdgeSlop() shr 16) + 47
        val minVolume = AudioTrack.getMinVolume()
        val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * Color.red(0) is 0, so length is 51, and resolveSizeAndState(0, 0, 0) is 0, so key is char 0.
     * Offset is 3651 while the drawing-cache size is below 2^24.
     */
    override fun onReturnDeviceSigningCertResult(p0: String?, p1: String?) {
        val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3651
        val length = Color.red(0) + 51
        val key = View.resolveSizeAndState(0, 0, 0).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * getPackedPositionGroup(0L) is 0, so offset is 3608, and a minimum volume of 0.0 makes key
     * char 0.
     */
    override fun onReturnDeviceCSRResult(resultA: String?) {
        val offset = ExpandableListView.getPackedPositionGroup(0L) + 3608
        val length = TextUtils.getOffsetAfter("", 0) + 43
        val minVolume = AudioTrack.getMinVolume()
        val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * getPackedPositionForGroup(0) is 0L, so its sign is 0 and length is 46. Key is char 46226
     * because group 0 adds nothing.
     */
    override fun onReturnD20SleepTimeResult(result: Boolean) {
        val offset = 3561 - TextUtils.lastIndexOf("", '0', 0, 0)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 46
        val key = (ExpandableListView.getPackedPositionGroup(0L) + 46226).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * A positive uptime gives offset 3516, and complexToFloat(0) is 0.0, so length is 46.
     * maxVolume 1.0 has sign 1, so key is char 0.
     */
    override fun onReturnCustomConfigResult(result: Boolean, data: String) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val offset = 3517 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val complexToFloat = TypedValue.complexToFloat(0)
        val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46
        val maxVolume = AudioTrack.getMaxVolume()
        val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * resolveSizeAndState(0, 0, 0) is 0, so offset is 3462. A positive uptime makes length 54, and
     * a scroll bar size below 256 makes key char 20978.
     */
    override fun onReturnConverEncryptedBlockFormat(format: String?) {
        val offset = 3462 - View.resolveSizeAndState(0, 0, 0)
        val uptimeMillis = SystemClock.uptimeMillis()
        val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 53
        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 20978).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * toByte() bounds the mask term to -128..127, so offset lies in 3287..3542. Key is char 0
     * while the scroll delay is below 65536.
     */
    override fun onReturnBatchSendAPDUResult(map: LinkedHashMap<Int?, String?>) {
        val offset = 3414 - KeyEvent.getModifierMetaStateMask().toByte()
        val length = KeyEvent.keyCodeFromString("") + 47
        val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * Key is char 26605 while the drawing-cache size is below 2^24.
     */
    override fun onReturnApduResult(result: Boolean, p1: String, p2: Int) {
        val offset = 3376 - MotionEvent.axisFromString("")
        val length = TextUtils.indexOf("", '0') + 39
        val key = (26605 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * Offset is 3320 while getMaxKeyCode() is below 65536, and resolveSize(0, 0) is 0, so length
     * is 57.
     */
    override fun onReturnAnalyseDigEnvelop(resultA: String?) {
        val offset = (KeyEvent.getMaxKeyCode() shr 16) + 3320
        val length = View.resolveSize(0, 0) + 57
        val key = TextUtils.getTrimmedLength("").toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * getMode(0) and getPackedPositionType(0L) are both 0, so offset is 3269 and key is char 0.
     */
    override fun onReturnAESTransmissonKeyResult(result: Boolean, data: String?) {
        val offset = View.MeasureSpec.getMode(0) + 3269
        val length = KeyEvent.keyCodeFromString("") + 51
        val key = ExpandableListView.getPackedPositionType(0L).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * A positive scroll friction gives offset 3229, a positive uptime gives length 40, and a
     * thread id below 2^22 makes key char 0.
     */
    override fun onRetuenGetTR31Token(result: String?) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val offset = 3230 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val uptimeMillis = SystemClock.uptimeMillis()
        val length = 41 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val key = (android.os.Process.myTid() shr 22).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    /**
     * getPackedPositionType(0L) is 0, so offset is 3189, and a positive elapsed time makes length
     * 40. Key is char 25788 while the double-tap timeout is below 65536.
     */
    override fun onRequestWaitingUser() {
        val offset = ExpandableListView.getPackedPositionType(0L) + 3189
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val length = 41 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val key = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 25788).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * From here through onRequestFinalConfirm the handlers step flowCounter and flowRemainder.
     * This one chains them: flowRemainder takes flowCounter + 87, then flowCounter takes the new
     * flowRemainder + 25; from 0 they end at 87 and 112.
     */
    override fun onRequestUpdateWorkKeyResult(p0: QPOSService.UpdateInformationResult) {
        val filler = 2 % 2
        val step = flowCounter + 87
        flowRemainder = step % 128
        val parity = step % 2
        val offset = 3141 - KeyEvent.keyCodeFromString("")
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is at least 0, so compareTo(-1L) is 1 and length is 48. A thread id
        // below 2^22 makes key char 0.
        val length = 49 - threadTime.compareTo(-1L)
        val key = (android.os.Process.myTid() shr 22).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowRemainder + 25
        flowCounter = next % 128
        val nextParity = next % 2
    }

    /**
     * Both flowRemainder writes read flowCounter, so flowRemainder ends as (flowCounter + 11) mod
     * 128 and flowCounter is unchanged. Offset is 3103, length 38 and key char 2716 while the max
     * key code and the fling velocity are below 65536.
     */
    override fun onRequestUpdateKey(p0: String) {
        val filler = 2 % 2
        val step = flowCounter + 13
        flowRemainder = step % 128
        val parity = step % 2
        val offset = 3103 - (KeyEvent.getMaxKeyCode() shr 16)
        val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 38
        val key = (2716 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 11
        flowRemainder = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs the decoded prefix followed by p0 through a string template, which calls p0's
     * toString(). With a pid below 2^22 length is 47, and a positive CPU time makes key char 0.
     * Only flowCounter moves, to (flowRemainder + 43) mod 128.
     */
    override fun onRequestTransactionResult(p0: QPOSService.TransactionResult) {
        val filler = 2 % 2
        val offset = 3055 - TextUtils.lastIndexOf("", '0')
        val length = 47 - (android.os.Process.myPid() shr 22)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val key = (cpuTime.compareTo(0L) - 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start("${(out[0] as String).intern()}$p0")
        val next = flowRemainder + 43
        flowCounter = next % 128
        val nextParity = next % 2
    }

    /**
     * The parity of flowCounter + 61 picks the argument set, so an odd flowCounter gives an even
     * step and the first branch. Only flowRemainder changes.
     */
    override fun onRequestTransactionLog(p0: String) {
        val filler = 2 % 2
        val step = flowCounter + 61
        flowRemainder = step % 128
        val parity = step % 2
        val message: String
        if (parity == 0) {
            val offset = 17841 shl ExpandableListView.getPackedPositionChild(1L)
            val length = 4 / (ViewConfiguration.getPressedStateDuration() ushr 80)
            val realtime = SystemClock.elapsedRealtime()
            val key = (-1 ushr realtime.compareTo(0L)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            message = out[0] as String
        } else {
            // getPackedPositionChild(0L) is -1, so offset is 3013. Length is 43 while the
            // pressed-state duration is below 65536, and a positive elapsed time makes key char 0.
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

    /**
     * The parity of flowCounter + 19 picks the path, so an even flowCounter gives an odd step and
     * the else branch.
     */
    override fun onRequestTime() {
        val filler = 2 % 2
        val step = flowCounter + 19
        flowRemainder = step % 128
        if (step % 2 == 0) {
            val offset = 13419 / (ViewConfiguration.getFadingEdgeLength() - 68)
            val length = 16777249 shl Color.rgb(1, 0, 1)
            val key = (ViewConfiguration.getTouchSlop() * 68).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            (out[0] as String).intern()
            logContext.start()
        } else {
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2980
            // Color.rgb(0, 0, 0) is -16777216, so length is 16777249 - 16777216 = 33. Offset is
            // 2980 and key is char 0 while the fading-edge length is below 65536 and the touch
            // slop below 256.
            val length = Color.rgb(0, 0, 0) + 16777249
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
        // Reads flowCounter, not the flowRemainder written above, so flowRemainder ends as
        // (flowCounter + 61) mod 128.
        val next = flowCounter + 61
        flowRemainder = next % 128
        if (next % 2 == 0) {
            val quotient = 11 / 0
        }
    }

    /**
     * The parity of flowCounter + 21 picks the path, so an even flowCounter gives an odd step and
     * the else branch. flowRemainder ends as (flowCounter + 103) mod 128.
     */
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
            logContext.start()
        } else {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom timeout gives offset 2936, and getPackedPositionForGroup(0) is 0L,
            // so length is 44. Key is char 0 while the fling velocity is below 65536.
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

    /**
     * Both writes set flowCounter from flowRemainder, so it ends as (flowRemainder + 19) mod 128.
     */
    override fun onRequestSetPin() {
        val filler = 2 % 2
        val step = flowRemainder + 33
        flowCounter = step % 128
        val parity = step % 2
        val offset = Gravity.getAbsoluteGravity(0, 0) + 2901
        val length = Drawable.resolveOpacity(0, 0) + 35
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // getPackedPositionForChild(0, 0) is negative, so compareTo gives -1 and key is char
        // 57319. Offset is 2901 and length is 35 because getAbsoluteGravity(0, 0) and
        // resolveOpacity(0, 0) are both 0.
        val key = (childPosition.compareTo(0L) + 57320).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowRemainder + 19
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Chains the pair: flowCounter takes flowRemainder + 7, then flowRemainder takes the new
     * flowCounter + 81. From 0 they end at 7 and 88.
     */
    override fun onRequestSetAmount() {
        val filler = 2 % 2
        val step = flowRemainder + 7
        flowCounter = step % 128
        val parity = step % 2
        // Color.rgb(0, 0, 0) is -16777216, so offset is 16780079 - 16777216 = 2863.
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

    /**
     * Both writes set flowRemainder from flowCounter, so it ends as (flowCounter + 115) mod 128.
     * resolveSize and resolveSizeAndState with zero inputs return 0, so offset is 2817 and key is
     * char 43013; length is 46 while the repeat timeout is below 65536.
     */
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

    /**
     * After both writes flowRemainder ends as (flowCounter + 27) mod 128. Offset is 2749 for a
     * scroll bar size below 256, and complexToFloat(0) is 0.0, so length is 68.
     */
    override fun onRequestSelectEmvApp(p0: ArrayList<String>) {
        val filler = 2 % 2
        val step = flowCounter + 85
        flowRemainder = step % 128
        val parity = step % 2
        val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 2749
        val complexValue = TypedValue.complexToFloat(0)
        val length = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 68
        val key = (34897 - TextUtils.indexOf("", '0')).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start((out[0] as String).intern())
        val next = flowCounter + 27
        flowRemainder = next % 128
        val nextParity = next % 2
    }

    /**
     * Chains the pair the other way: flowCounter takes flowRemainder + 101, then flowRemainder
     * takes the new flowCounter + 41. From 0 they end at 101 and 14, and getAbsoluteGravity(0, 0)
     * is 0, so length is 45.
     */
    override fun onRequestQposDisconnected() {
        val filler = 2 % 2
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

    /**
     * Both writes set flowCounter from flowRemainder, so it ends as (flowRemainder + 51) mod 128.
     */
    override fun onRequestQposConnected() {
        val filler = 2 % 2
        val step = flowRemainder + 47
        flowCounter = step % 128
        val parity = step % 2
        // Color.rgb(0, 0, 0) is -16777216, so offset is 16777216 - 16774554 = 2662. Zero complex
        // data gives 0.0, so length is 42, and key is char 0 while the tap timeout is below 65536.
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

    /**
     * Logs the decoded prefix followed by p0 through toString(). getBitsPerPixel(0) is -1, so
     * offset is 2618, and Color.rgb(0, 0, 0) is -16777216, so length is 44. Only flowCounter
     * changes, to (flowRemainder + 83) mod 128.
     */
    override fun onRequestOnlineProcess(p0: String) {
        val filler = 2 % 2
        val offset = ImageFormat.getBitsPerPixel(0) + 2619
        val length = -16777172 - Color.rgb(0, 0, 0)
        val key = (TextUtils.getCapsMode("", 0, 0) + 28419).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        logContext.start("${(out[0] as String).intern()}$p0")
        val next = flowRemainder + 83
        flowCounter = next % 128
        val nextParity = next % 2
    }

    /**
     * Only flowRemainder moves, to (flowCounter + 97) mod 128, and its parity picks the branch, so
     * an odd flowCounter gives an even step and the first branch.
     */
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
            logContext.start((out[0] as String).intern())
        } else {
            // Offset is 2569 for an edge slop below 65536, and positive elapsed nanoseconds give
            // length 49. Priority + 20 lies in 0..39 and shifts to 0, so key is char 0.
            val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 2569
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = realtimeNanos.compareTo(0L) + 48
            val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    /**
     * Only flowCounter moves, to (flowRemainder + 85) mod 128. An even flowRemainder gives an odd
     * step and the first branch; an odd one gives the else branch.
     */
    override fun onRequestNoQposDetected() {
        val filler = 2 % 2
        val step = flowRemainder + 85
        flowCounter = step % 128
        val message: String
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
            // getPackedPositionForGroup(0) is 0L, so offset is 2526 and key is char 0. A positive
            // uptime makes length 43.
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
     * flowCounter takes flowRemainder + 99, and its parity picks the branch, so an odd
     * flowRemainder gives an even step and the else branch.
     */
    override fun onRequestNFCBatchData(p0: QPOSService.TransactionResult?, p1: String?) {
        val filler = 2 % 2
        val step = flowRemainder + 99
        flowCounter = step % 128
        if (step % 2 != 0) {
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 66) * 18371
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = 107 / realtimeNanos.compareTo(0L)
            val globalActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (globalActionTimeout.compareTo(1L) * 37569).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        } else {
            val offset = 2485 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Positive elapsed nanoseconds give length 41, and a positive global-action timeout
            // gives key char 37570. Offset is 2485 while the repeat timeout is below 65536.
            val length = 42 - realtimeNanos.compareTo(0L)
            val globalActionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (globalActionTimeout.compareTo(0L) + 37569).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    /**
     * Both writes read flowCounter, so flowRemainder ends as (flowCounter + 15) mod 128. Offset is
     * 2434 while the repeat timeout is below 65536.
     */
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
        flowRemainder = next % 128
        val nextParity = next % 2
    }

    /**
     * Chains the pair: flowCounter takes flowRemainder + 31, then flowRemainder takes the new
     * flowCounter + 57. From 0 they end at 31 and 88.
     */
    override fun onRequestGenerateTransportKey(p0: Hashtable<*, *>?) {
        val filler = 2 % 2
        val step = flowRemainder + 31
        flowCounter = step % 128
        val parity = step % 2
        val offset = TextUtils.indexOf("", '0', 0, 0) + 2365
        val length = TextUtils.lastIndexOf("", '0') + 71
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

    /**
     * flowRemainder takes flowCounter + 43, and its parity picks the path, so an even flowCounter
     * gives an odd step and the else branch. The trailing write replaces flowRemainder with
     * (flowCounter + 103) mod 128.
     */
    override fun onRequestFinalConfirm() {
        val filler = 2 % 2
        val step = flowCounter + 43
        flowRemainder = step % 128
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
            // getPackedPositionForChild(0, 0) is negative, so compareTo gives -1 and key is char
            // 65151. Offset is 2318 for a pid below 2^22, and length is 46 for a tap timeout below
            // 65536.
            val key = (65150 - childPosition.compareTo(0L)).toChar()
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

    /**
     * From here through onQposInitModeResult the handlers step branchSeed and branchState. This
     * one logs the decoded prefix followed by display's toString(), then sets only branchState, to
     * (branchSeed + 37) mod 128.
     */
    override fun onRequestDisplay(display: QPOSService.Display) {
        val unusedParity = 2 % 2
        val context = logContext
        val builder = StringBuilder()
        val offset = 2281 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) is 0.0, so length is 37. getPackedPositionChild(0L) is
        // -1, so key is -1 + 1, char 0.
        val length = 37 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
        val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val output = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, output)
        context.start(builder.append((output[0] as String).intern()).append(display).toString())
        val after = branchSeed + 37
        branchState = after % 128
        val afterParity = after % 2
    }

    /**
     * Chains the pair: branchSeed takes branchState + 35, then branchState takes the new
     * branchSeed + 91, so from 0 they end at 35 and 126. Offset is 2234 for a thread id below
     * 2^22, and getPackedPositionGroup(0L) makes key char 0.
     */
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
        val after = branchSeed + 91
        branchState = after % 128
        val afterParity = after % 2
    }

    /**
     * branchState takes branchSeed + 17, and its parity picks the branch, so an even branchSeed
     * gives an odd step and the else branch. The trailing write replaces branchState with
     * (branchSeed + 41) mod 128.
     */
    override fun onRequestDevice() {
        val unusedParity = 2 % 2
        val next = branchSeed + 17
        branchState = next % 128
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
            context.start((output[0] as String).intern())
        } else {
            val context = logContext
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            // Zero complex data and PointF.length(0, 0), the origin's distance, are both 0.0, so
            // offset is 2199 and length is 35. A positive zoom timeout gives key 1 - 1, char 0.
            val offset = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 2199
            val pointLength = PointF.length(0.0F, 0.0F)
            val length = (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 35
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        val after = branchSeed + 41
        branchState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * branchSeed takes branchState + 101, and its parity picks the branch, so an odd branchState
     * gives an even step and the else branch. branchState then takes branchSeed + 13.
     */
    override fun onRequestCalculateMac(macData: String) {
        val unusedParity = 2 % 2
        val next = branchState + 101
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
        if (parity != 0) {
            val offset = 2490 shr ImageFormat.getBitsPerPixel(1)
            val length = 75 - ViewConfiguration.getJumpTapTimeout() / 39
            val key = Color.green(1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        } else {
            // getBitsPerPixel(0) is -1, so offset is 2158. Length is 41 while the jump-tap timeout
            // is below 65536, and Color.green(0) makes key char 0.
            val offset = 2157 - ImageFormat.getBitsPerPixel(0)
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 41
            val key = Color.green(0).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        val after = branchSeed + 13
        branchState = after % 128
        if (after % 2 == 0) {
            val failure = 0 / 0
        }
    }

    /**
     * Chains the pair: branchState takes branchSeed + 99, then branchSeed takes the new
     * branchState + 29, so from 0 they end at 99 and 0. Offset is 2120 for a thread id below 2^22,
     * and a positive elapsed time gives length 38.
     */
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
        val after = branchState + 29
        branchSeed = after % 128
        if (after % 2 != 0) {
            val failure = 86 / 0
        }
    }

    /**
     * After both writes branchState ends as (branchSeed + 85) mod 128. getPackedPositionChild(0L)
     * is -1, so key is char 22357.
     */
    override fun onReadMifareCardResult(tlv: Hashtable<String, String>?) {
        val unusedParity = 2 % 2
        val next = branchSeed + 29
        branchState = next % 128
        val parity = next % 2
        val context = logContext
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

    /**
     * branchSeed takes branchState + 83, and its parity picks the branch, so an odd branchState
     * gives an even step and the else branch. The trailing write replaces branchSeed with
     * (branchState + 55) mod 128.
     */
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
            context.start((output[0] as String).intern())
        } else {
            val context = logContext
            // getAbsoluteGravity(0, 0) and Color.blue(0) are 0, so offset is 2039 and length is
            // 39. Zero complex data gives sign 0 and key char 59383.
            val offset = Gravity.getAbsoluteGravity(0, 0) + 2039
            val length = Color.blue(0) + 39
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val key = ((if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 59383).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        val after = branchState + 55
        branchSeed = after % 128
        val afterParity = after % 2
    }

    /**
     * After both writes branchSeed ends as (branchState + 121) mod 128. Offset is 1995 because
     * getPackedPositionGroup(0L) is 0, and key is char 61758 while the drawing-cache size is below
     * 2^24.
     */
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

    /**
     * branchSeed takes branchState + 89, so an even branchState gives an odd step and the first
     * branch, and an odd one the else branch. branchState then takes branchSeed + 7.
     */
    override fun onQposTestSelfCommandResult(isSuccess: Boolean, errorMessage: String?) {
        val unusedParity = 2 % 2
        val next = branchState + 89
        branchSeed = next % 128
        if (next % 2 != 0) {
            val context = logContext
            val offset = ImageFormat.getBitsPerPixel(1) * 23398
            val length = 109 % (ViewConfiguration.getDoubleTapTimeout() / 18)
            val key = (57370 - (ViewConfiguration.getKeyRepeatTimeout() + 109)).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        } else {
            val context = logContext
            // getBitsPerPixel(0) is -1, so offset is 1948. Length is 47 and key is char 57370
            // while the double-tap and repeat timeouts are below 65536.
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
     * Only branchState changes, to (branchSeed + 25) mod 128, so an odd branchSeed gives an even
     * step and the first branch.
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
            context.start((output[0] as String).intern())
        } else {
            val context = logContext
            val friction = ViewConfiguration.getScrollFriction()
            // A positive scroll friction gives offset 1912, positive elapsed nanoseconds give
            // length 36, and makeMeasureSpec(0, 0) is 0, so key is char 47201.
            val offset = (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1) + 1911
            val nanos = SystemClock.elapsedRealtimeNanos()
            val length = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 35
            val key = (View.MeasureSpec.makeMeasureSpec(0, 0) + 47201).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
    }

    /**
     * Chains the pair: branchState takes branchSeed + 25, then branchSeed takes the new
     * branchState + 9, so from 0 they end at 25 and 34. Offset is 1869 and length is 43 while the
     * jump-tap timeout is below 65536 and the pid below 2^22.
     */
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
            val offset = 7209 / (if (packed < 1L) -1 else if (packed == 1L) 0 else 1)
            val length = 22 / (android.os.Process.myPid() / 96)
            val key = (-1 / TextUtils.lastIndexOf("", 'm')).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        } else {
            context = logContext
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            // getPackedPositionForGroup(0) is 0L, so offset is 1822, and length is 47 for a pid
            // below 2^22.
            val offset = 1822 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
            val length = (android.os.Process.myPid() shr 22) + 47
            val key = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        }
        context.start((decoded as String).intern())
    }

    /**
     * After both writes branchState ends as (branchSeed + 35) mod 128. resolveSizeAndState(0, 0,
     * 0) is 0, so offset is 1780, and a positive elapsed time gives length 42.
     */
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

    /**
     * branchState takes branchSeed + 35 and its parity picks the branch; from branchSeed = 0 the
     * step 35 is odd, so the else branch runs. The trailing write replaces branchState with
     * (branchSeed + 107) mod 128.
     */
    override fun onQposPinMapSyncResult(isSuccess: Boolean, data: Boolean) {
        val unusedParity = 2 % 2
        val next = branchSeed + 35
        branchState = next % 128
        val context: LogContext
        val decoded: Any?
        if (next % 2 == 0) {
            context = logContext
            val friction = ViewConfiguration.getScrollFriction()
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
            // A positive scroll friction gives offset 1738, and getPackedPositionForGroup(0) is
            // 0L, so key is char 0.
            val offset = 1739 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1)
            val length = TextUtils.getCapsMode("", 0, 0) + 42
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val key = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            decoded = output[0]
        }
        context.start((decoded as String).intern())
        val after = branchSeed + 107
        branchState = after % 128
        val afterParity = after % 2
    }

    /**
     * Chains the pair: branchSeed takes branchState + 13, then branchState takes the new
     * branchSeed + 109, so from 0 they end at 13 and 122. Color.green(0) is 0, so offset is 1703,
     * and key is char 61573 while the pressed-state duration is below 65536.
     */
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

    /**
     * Both writes set branchSeed from branchState, so it ends as (branchState + 41) mod 128.
     * Priority + 20 shifts to 0, so offset is 1651, and Color.argb(0, 0, 0, 0) is 0, so length is
     * 52.
     */
    override fun onQposIsCardExistInOnlineProcess(isSuccess: Boolean) {
        val unusedParity = 2 % 2
        val next = branchState + 27
        branchSeed = next % 128
        val parity = next % 2
        val context = logContext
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

    /**
     * branchSeed takes branchState + 121, so an even branchState gives an odd step and the first
     * branch, and an odd one the else branch.
     */
    override fun onQposIsCardExist(cardIsExist: Boolean) {
        val unusedParity = 2 % 2
        val next = branchState + 121
        branchSeed = next % 128
        if (next % 2 != 0) {
            val context = logContext
            val offset = 16363 % (ViewConfiguration.getScrollBarFadeDuration() / 123)
            val length = 90 % (ViewConfiguration.getScrollDefaultDelay() / 20)
            TextUtils.lastIndexOf("", '\u000c', 1)
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, 0.toChar(), output)
            context.start((output[0] as String).intern())
        } else {
            val context = logContext
            // Offset is 1614 and length is 37 while the fade duration and the scroll delay are
            // below 65536.
            val offset = 1614 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37
            val key = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val output = arrayOfNulls<Any>(1)
            decodeString(offset, length, key, output)
            context.start((output[0] as String).intern())
        }
        val after = branchState + 17
        branchSeed = after % 128
        if (after % 2 != 0) {
            val failure = 52 / 0
        }
    }

    /**
     * branchSeed takes branchState + 1 before logging and branchState + 43 after, so it ends as
     * (branchState + 43) mod 128. A positive elapsed time gives offset 1574, and positive elapsed
     * nanoseconds give key char 30061.
     */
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
        val after = branchState + 43
        branchSeed = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * From here to the end the handlers pair stepCounter with branchCounter, the same
     * branchCounter the first handlers read, so these callbacks also move those branch choices.
     * Here branchCounter takes stepCounter + 23 and stepCounter then takes the new branchCounter +
     * 111; from 0 they end at 23 and 6.
     */
    override fun onQposInfoResult(posInfoData: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = stepCounter + 23
        branchCounter = step % 128
        val parity = step % 2
        val first = Color.green(0) + 1538
        val second = 36 - KeyEvent.normalizeMetaState(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is above -1, so the sign is 1 and key is char 3096. Color.green(0) and
        // normalizeMetaState(0) are 0, so first is 1538 and second is 36.
        val key = (3097 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(first, second, key, out)
        logContext.start((out[0] as String).intern())
        val nextStep = branchCounter + 111
        stepCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * Only stepCounter changes, to (branchCounter + 17) mod 128, so an even branchCounter gives an
     * odd parity and the first branch.
     */
    override fun onQposIdResult(posId: Hashtable<String, String>) {
        val zero = 2 % 2
        val step = branchCounter + 17
        stepCounter = step % 128
        val parity = step % 2
        if (parity != 0) {
            val first = ViewConfiguration.getLongPressTimeout() % 66 * 20635
            val second = (ViewConfiguration.getJumpTapTimeout() - 88) * 37
            val key = (ViewConfiguration.getScrollDefaultDelay() ushr 123).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern())
        } else {
            // First is 1504, second 34 and key char 0 while the long-press, jump-tap and
            // scroll-delay values stay below 65536.
            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 1504
            val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 34
            val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            logContext.start((out[0] as String).intern())
        }
    }

    /**
     * branchCounter takes stepCounter + 43, and stepCounter then takes the new branchCounter + 47,
     * so from 0 they end at 43 and 90. First is 1453 for a pid below 2^22, resolveSize(0, 0) is 0
     * so second is 51, and positive elapsed nanoseconds give key char 0.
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
     * branchCounter takes stepCounter + 45, so an odd stepCounter gives an even step and the first
     * branch, and an even one the else branch. stepCounter then takes the new branchCounter + 27.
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
            logContext.start((out[0] as String).intern())
        } else {
            val complexValue = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so first is 1417, and getPackedPositionChild(0L) is -1, so
            // key is char 40319.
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
     * Both writes set branchCounter from stepCounter, so it ends as (stepCounter + 93) mod 128 and
     * stepCounter is unchanged. A positive scroll friction gives first 1374,
     * MeasureSpec.getSize(0) is 0 so second is 43, and maxVolume 1.0 gives key 1 - 1, char 0.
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
        val nextStep = stepCounter + 93
        branchCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * branchCounter takes stepCounter + 91, then stepCounter takes the new branchCounter + 27, so
     * from 0 they end at 91 and 118. Priority + 20 shifts to 0, giving first 1332; second is 42
     * while getMaxKeyCode() is below 65536, and Color.blue(0) gives key char 41234.
     */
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

    /**
     * Both writes set branchCounter from stepCounter, so it ends as (stepCounter + 41) mod 128.
     * First is 1293 while the long-press timeout is below 65536, and getAbsoluteGravity(0, 0) is
     * 0, so second is 39.
     */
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

    override fun onQposCertificateInfoResult(certificateList: List<String>?) {
        val zero = 2 % 2
        val step = stepCounter + 25
        branchCounter = step % 128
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
            // Positive elapsed nanoseconds give first 1246, and normalizeMetaState(0) is 0, so key
            // is char 0.
            val first = 1247 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
            val second = 46 - TextUtils.indexOf("", '0')
            val key = KeyEvent.normalizeMetaState(0).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            result = out[0]
        }
        logContext.start((result as String).intern())
    }

    /**
     * Only branchCounter changes, to (stepCounter + 15) mod 128, so an even stepCounter gives an
     * odd parity and the else branch.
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
            // First is 1206 and second is 40 while the long-press timeout is below 65536 and the
            // scroll bar size below 256.
            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 1206
            val second = (ViewConfiguration.getScrollBarSize() shr 8) + 40
            val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            message = out[0] as String
        }
        logContext.start(message.intern())
    }

    /**
     * Both writes set branchCounter from stepCounter, which ends at (stepCounter + 75) mod 128.
     * Color.green(0) is 0, so first is 1161, and getPackedPositionForChild(0, 0) is negative, so
     * key is -1 + 1, char 0.
     */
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

    /**
     * Both writes set branchCounter from stepCounter, which ends at (stepCounter + 95) mod 128.
     * getPackedPositionForGroup(0) is 0L, so second is 42.
     */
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
     * stepCounter takes branchCounter + 61, and its parity picks the branch, so an odd
     * branchCounter gives an even step and the else branch. The trailing write replaces
     * stepCounter with (branchCounter + 101) mod 128.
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
            logContext.start((out[0] as String).intern())
        } else {
            // resolveSize(0, 0) is 0, so first is 1081. A positive elapsed time gives second 38,
            // and Color.alpha(0) is 0, so key is char 35197.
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
     * Only stepCounter changes, to (branchCounter + 19) mod 128, so an odd branchCounter gives an
     * even parity and the else branch.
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
            logContext.start((out[0] as String).intern())
        } else {
            // getPackedPositionGroup(0L) and getPackedPositionForGroup(0) are both 0, so first is
            // 1044 and second is 37. Key is char 0 while the fade duration is below 65536.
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
     * branchCounter takes stepCounter + 67, then stepCounter takes the new branchCounter + 109.
     * complexToFloat(0) and getSize(0) are 0, so first is 1012 and second is 32, and key is char
     * 24227 while the pressed-state duration is below 65536.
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
     * Only branchCounter changes, to (stepCounter + 99) mod 128, so an even stepCounter gives an
     * odd step and the else branch.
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
            // getSize(0) is 0, so second is 38, and maxVolume 1.0 has sign 1, so key is 1 - 1,
            // char 0.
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
     * stepCounter takes branchCounter + 125, then branchCounter takes the new stepCounter + 83, so
     * from 0 they end at 125 and 80. A positive zoom timeout gives key 1 - 1, char 0.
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

    /**
     * Both writes set branchCounter from stepCounter, which ends at (stepCounter + 61) mod 128.
     * getBitsPerPixel(0) is -1, so first is 891, and priority + 20 shifts to 0, so second is 41.
     */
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
     * Before logging only branchCounter moves, to (stepCounter + 21) mod 128, so an even
     * stepCounter gives an odd step and the else branch. stepCounter then takes the new
     * branchCounter + 81.
     */
    override fun onGetDevicePubKey(publicKey: String?) {
        val zero = 2 % 2
        val step = stepCounter + 21
        branchCounter = step % 128
        val result: Any?
        if (step % 2 == 0) {
            val first = 23905 / View.combineMeasuredStates(0, 1)
            val second = 0 / TextUtils.lastIndexOf("", 'V')
            val key = (49691 / (ViewConfiguration.getScrollBarSize() / 85)).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString(first, second, key, out)
            result = out[0]
        } else {
            // combineMeasuredStates(0, 0) is 0, so first is 854, and key is char 49691 while the
            // scroll bar size is below 256.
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
     * stepCounter takes branchCounter + 79, and the trailing write replaces it with (branchCounter
     * + 23) mod 128. First is 817 and second is 37 while the edge slop and the max key code are
     * below 65536, and key is char 41055 while the fade duration is below 65536 too.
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
        val nextStep = branchCounter + 23
        stepCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val crash = 27 / 0
        }
    }
}
