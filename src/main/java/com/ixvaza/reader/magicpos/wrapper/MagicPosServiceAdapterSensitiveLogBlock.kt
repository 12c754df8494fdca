/*
 * Supplies a log block that decodes a message when it runs and records it on a LogElement as
 * sensitive under the given TAG. invoke updates the shared stateA and stateB counters around
 * logDecodedMessage, which calls decryptString and casts its single output slot to String.
 * decryptString runs a loop, one step per character, that fetches helper methods by reflection,
 * caches them in RuntimeClasses.methodCache and keeps its working state in a CipherState.
 * buildKeyString rebuilds the names of those helper methods from encryptedData. All counters and
 * keys live in the companion object, so every instance shares and changes them.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase
import support.RuntimeClasses

/**
 * Built with a TAG by MagicPosServiceAdapterLogBlock; TAG is its only per-instance field.
 */
internal class MagicPosServiceAdapterSensitiveLogBlock(private val TAG: String) :
    LambdaBase(1), Function1<LogElement, Unit> {

    override fun invoke(it: LogElement) {
        // Both counters wrap modulo 128, which keeps stateA and stateB in 0..127; starting from
        // stateB = 1, the first call sets stateA to 46.
        val counter = stateB + 45
        stateA = counter % 128
        logDecodedMessage(it)
        val counter2 = stateA + 73
        stateB = counter2 % 128
        if (counter2 % 2 == 0) {
            25 / 0
        }
    }

    private fun logDecodedMessage(it: LogElement) {
        // The parity of counter picks the branch, and both branches pass the same arguments to
        // decryptString.
        val counter = stateA + 75
        stateB = counter % 128
        val decoded: Any?
        if (counter % 2 == 0) {
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            // Reduces the packed position to its sign, -1, 0 or 1, which becomes keyFourth and is
            // added to the third working char.
            val sign = if (packed < 0L) -1 else if (packed == 0L) 0 else 1
            val out = arrayOfNulls<Any>(1)
            // decryptString writes its String into out[0] instead of returning it.
            decryptString(View.MeasureSpec.getSize(0).toChar(), charArrayOf(), charArrayOf(), sign, charArrayOf(), out)
            decoded = out[0]
        } else {
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val sign = if (packed < 0L) -1 else if (packed == 0L) 0 else 1
            val out = arrayOfNulls<Any>(1)
            decryptString(View.MeasureSpec.getSize(0).toChar(), charArrayOf(), charArrayOf(), sign, charArrayOf(), out)
            decoded = out[0]
        }
        // intern() returns the pooled copy of the decoded text; the cast throws ClassCastException
        // if out[0] holds something other than a String.
        it.logSensitive((decoded as String).intern(), TAG)
    }

    companion object {
        /**
         * Input to buildKeyString, where each byte is added to a running total to give the next
         * output byte.
         */
        private val encryptedData: ByteArray = byteArrayOf()

        private val cipherMask: Int = 249

        /**
         * Set in decryptString's loop from dispatchIndex and read back to update it, with each
         * step taken modulo 128.
         */
        private var dispatchState: Int = 0

        /**
         * Shared by all instances and updated in invoke and logDecodedMessage, always modulo 128.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        private var dispatchIndex: Int = 1

        /**
         * keyLong, keyInt and keyChar are each xored with the same 64-bit constant before they go
         * into decryptString's output char.
         */
        private var keyLong: Long = 8205551751029217665L

        private var keyInt: Int = 2041293549

        private var keyChar: Char = '\u5981'

        /**
         * Rebuilds a method name as an ISO-8859-1 string of size * 4 + 1 bytes and stores it in
         * out[0]; with size 0 it writes one byte and returns before reading encryptedData.
         */
        @JvmStatic
        private fun buildKeyString(
            size: Short,
            dataOffset: Byte,
            keyOffset: Short,

            out: Array<Any?>
        ) {
            // The start value drops by 3 for each step of keyOffset, and cipherIndex likewise
            // drops by 3 for each step of dataOffset.
            var decryptedIndex: Int = 116 - keyOffset * 3
            var cipherIndex: Int = 3 - dataOffset * 3
            val cipher: ByteArray = encryptedData
            val plainSize: Int = size * 4 + 1
            val result = ByteArray(plainSize)
            var i = 0
            if (cipher == null) {
                decryptedIndex = cipherIndex + plainSize
            }
            while (true) {
                // cipherIndex is advanced before it is used, so reading starts one past the
                // computed start.
                cipherIndex++
                result[i] = decryptedIndex.toByte()
                if (++i == plainSize) {
                    // Each byte maps to the char with the same low eight bits.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Running sum: each later byte is the previous value plus the next encryptedData
                // byte, cut to eight bits by toByte.
                decryptedIndex += cipher[cipherIndex]
            }
        }

        /**
         * Decodes data into a String of the same length and places it in out[0]; the key and
         * working buffer come from keySecond and keyThird after keyFirst and keyFourth adjust
         * them.
         */
        @JvmStatic
        private fun decryptString(
            keyFirst: Char,
            keySecond: CharArray,
            keyThird: CharArray,
            keyFourth: Int,
            data: CharArray,

            out: Array<Any?>
        ) {
            val state = CipherState()
            val key = CharArray(keySecond.size)
            val dataBuf = CharArray(keyThird.size)
            // The copies leave the caller's arrays unchanged, because key and dataBuf are
            // rewritten on every pass.
            System.arraycopy(keySecond, 0, key, 0, keySecond.size)
            System.arraycopy(keyThird, 0, dataBuf, 0, keyThird.size)
            // keyFirst changes only key[0], by xor, and keyFourth shifts only dataBuf[2].
            key[0] = (key[0].code xor keyFirst.code).toChar()
            dataBuf[2] = dataBuf[2] + keyFourth
            val result = CharArray(data.size)
            state.index = 0
            // One pass per data char; the reflected helpers receive state, so state.index must be
            // set before they are called.
            while (state.index < data.size) {
                val counter = dispatchIndex + 95
                dispatchState = counter % 128
                val first = try {
                    // Each helper Method is looked up once under a fixed cache key and then
                    // reused; on a miss, the owner class is loaded through
                    // RuntimeClasses.loadClass and the method is named by buildKeyString.
                    var method = RuntimeClasses.methodCache.get(1264827685)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val owner = RuntimeClasses.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 14,
                            971 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        RuntimeClasses.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // second indexes both key and dataBuf below, so it must be in range for both
                // arrays.
                val second = try {
                    var method = RuntimeClasses.methodCache.get(1116259111)
                    if (method == null) {
                        val owner = RuntimeClasses.loadClass(
                            39 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            524 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        RuntimeClasses.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key repeats every four positions; for example, index 5 uses key[1].
                val scaledKey = key[state.index % 4].code * 32718
                val firstChar = dataBuf[first]
                // The return value of this helper is discarded; state.keyOutput is read after the
                // next helper runs.
                try {
                    var method = RuntimeClasses.methodCache.get(-1432081152)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val owner = RuntimeClasses.loadClass(
                            22 - MotionEvent.axisFromString(""),
                            (KeyEvent.getMaxKeyCode() shr 16) + 307,
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKeyString(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RuntimeClasses.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, scaledKey, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = key[second].code * 32718
                val secondChar = dataBuf[first]
                // This helper takes two ints and returns the Char that replaces dataBuf[second].
                val shifted = try {
                    var method = RuntimeClasses.methodCache.get(350408302)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        method = (RuntimeClasses.loadClass(
                            32 - TextUtils.indexOf("", '0', 0, 0),
                            131 - View.MeasureSpec.getMode(0),
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, scaledSecond, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                dataBuf[second] = shifted
                // keyOutput from state becomes the key char for this position's output and for
                // later positions that map to the same slot.
                key[second] = state.keyOutput
                val position = state.index
                val encrypted = data[state.index]
                // The output char is key[second] xor the data char xor the three key fields masked
                // with the constant; the keyInt and keyChar terms are cut to 32 and 16 bits first,
                // and the final toInt().toChar() keeps only the low 16 bits.
                result[position] = (key[second].code.toLong() xor encrypted.code.toLong()
                        xor (keyLong xor 0x71dff9d7ba2e5981L)
                        xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing the index here, after the write, is what moves the loop toward its
                // end.
                state.index++
                val counter2 = dispatchState + 93
                dispatchIndex = counter2 % 128
            }
            // String(CharArray) copies the chars as they are, with no charset decoding.
            out[0] = String(result)
        }
    }
}
