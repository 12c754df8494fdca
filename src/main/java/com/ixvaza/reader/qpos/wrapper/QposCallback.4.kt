package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogContext
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Every callback here ignores its arguments and only calls logContext.start with a string that
 * decryptString writes into a one-slot array. Changing an offset, length or key in one method
 * changes only that method's logged text.
 */
open class QposCallback(private val logContext: LogContext) : QPOSService.QPOSServiceListener {

    override fun onReturnGetPinInputResult(p0: Int) {
        // The offset, length and key are each built from a constant plus or minus a platform call.
        // Keep the whole expression when editing, because dropping the call term can change the
        // value that reaches decryptString.
        val offset = 4081 - KeyEvent.normalizeMetaState(0)
        val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 45
        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 40986).toChar()
        // This one-element array receives decryptString's output. If slot 0 is still null or holds
        // a non-String when the call returns, the cast below throws and start is never called.
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        // intern returns the pooled instance of the string, so callbacks that log equal text pass
        // the same String object to start.
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnGetKeyBoardInputResult(p0: String?) {
        val offset = 4031 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val length = TextUtils.lastIndexOf("", '0', 0, 0) + 51
        val key = (AndroidCharacter.getMirror('0').code + 45826).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnGetEMVListResult(p0: String) {
        val offset = 3987 - (ViewConfiguration.getScrollBarSize() shr 8)
        val length = 44 - View.combineMeasuredStates(0, 0)
        val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnGetCustomEMVListResult(result: Map<String?, String?>?) {
        val offset = 3937 - KeyEvent.getDeadChar(0, 0)
        val length = 50 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onReturnGetConnectedShutDownTimeResult(p0: String?) {
        val offset = 3878 - ImageFormat.getBitsPerPixel(0)
        val length = TextUtils.indexOf("", '0') + 59
        val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    /**
     * The ternary reduces the timeout to its sign, -1, 0 or 1, so the offset can only be 3829,
     * 3830 or 3831.
     */
    override fun onReturnDownloadRsaPublicKey(map: HashMap<String?, String?>) {
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3830
        // Adding 20 and shifting right by 6 leaves only the higher bits of the thread priority.
        // Any change in that part of the priority moves the length.
        val length = 48 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val key = (ExpandableListView.getPackedPositionType(0L) + 22444).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnDoInputCustomStr(result: Boolean, customStr: String?, p2: String?) {
        val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 3749
        val length = 82 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onReturnDisplayQRCodeResult(result: Boolean) {
        val offset = 3702 - TextUtils.indexOf("", "", 0, 0)
        val length = (ViewConfiguration.getEdgeSlop() shr 16) + 47
        val minVolume = AudioTrack.getMinVolume()
        // This is a sign reduction on the float, yielding -1, 0 or 1 before the conversion to
        // Char. A negative result converts to the Char with code 0xFFFF, not to a small key.
        val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onReturnDeviceSigningCertResult(p0: String?, p1: String?) {
        val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3651
        val length = Color.red(0) + 51
        val key = View.resolveSizeAndState(0, 0, 0).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnDeviceCSRResult(resultA: String?) {
        val offset = ExpandableListView.getPackedPositionGroup(0L) + 3608
        val length = TextUtils.getOffsetAfter("", 0) + 43
        val minVolume = AudioTrack.getMinVolume()
        val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnD20SleepTimeResult(result: Boolean) {
        val offset = 3561 - TextUtils.lastIndexOf("", '0', 0, 0)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Only the sign of the packed position is used, so the length is 45, 46 or 47.
        val length = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 46
        val key = (ExpandableListView.getPackedPositionGroup(0L) + 46226).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onReturnCustomConfigResult(result: Boolean, data: String) {
        val uptimeMillis = SystemClock.uptimeMillis()
        // Only the sign of uptime matters here, so the exact clock value never enters the offset.
        val offset = 3517 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val complexToFloat = TypedValue.complexToFloat(0)
        val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46
        val maxVolume = AudioTrack.getMaxVolume()
        // The key is 1 minus the sign of the maximum volume: 0 for a positive volume, 1 for zero
        // and 2 for a negative one.
        val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onReturnConverEncryptedBlockFormat(format: String?) {
        val offset = 3462 - View.resolveSizeAndState(0, 0, 0)
        val uptimeMillis = SystemClock.uptimeMillis()
        val length = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 53
        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 20978).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnBatchSendAPDUResult(map: LinkedHashMap<Int?, String?>) {
        // toByte keeps only the low 8 bits of the mask, read as a signed byte, before the
        // subtraction. Widening this to the full Int gives a different offset.
        val offset = 3414 - KeyEvent.getModifierMetaStateMask().toByte()
        val length = KeyEvent.keyCodeFromString("") + 47
        val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnApduResult(result: Boolean, p1: String, p2: Int) {
        val offset = 3376 - MotionEvent.axisFromString("")
        val length = TextUtils.indexOf("", '0') + 39
        // The drawing cache size is shifted right by 24, so only its top byte affects the key.
        val key = (26605 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onReturnAnalyseDigEnvelop(resultA: String?) {
        val offset = (KeyEvent.getMaxKeyCode() shr 16) + 3320
        val length = View.resolveSize(0, 0) + 57
        val key = TextUtils.getTrimmedLength("").toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }

    override fun onReturnAESTransmissonKeyResult(result: Boolean, data: String?) {
        val offset = View.MeasureSpec.getMode(0) + 3269
        val length = KeyEvent.keyCodeFromString("") + 51
        val key = ExpandableListView.getPackedPositionType(0L).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onRetuenGetTR31Token(result: String?) {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Scroll friction is reduced to its sign, so the offset is 3229, 3230 or 3231.
        val offset = 3230 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val uptimeMillis = SystemClock.uptimeMillis()
        val length = 41 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        // The thread id is shifted right by 22, so the key depends only on the upper bits of the
        // calling thread's id. This callback can receive a different key when it runs on another
        // thread.
        val key = (android.os.Process.myTid() shr 22).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decoded)
        logContext.start((decoded[0] as String).intern())
    }

    override fun onRequestWaitingUser() {
        val offset = ExpandableListView.getPackedPositionType(0L) + 3189
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Only the sign of the elapsed realtime is used, giving a length of 40, 41 or 42.
        val length = 41 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val key = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 25788).toChar()
        val result = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, result)
        logContext.start((result[0] as String).intern())
    }
}
