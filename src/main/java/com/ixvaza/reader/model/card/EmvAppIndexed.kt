/*
 * Models a card application as an EmvApp holding an identifier, an optional name and a list
 * position, and compares instances on all three. toString builds its text from the identifier, a
 * string produced at runtime by decodeString, and the name. decodeString walks an encoded char
 * array one position at a time. At each position it calls four static helpers, found by reflection
 * and cached in ReflectionHelper.cache under fixed integer keys, and shares a single DecodeState
 * object with them. decodeMethodName builds the lookup names for three of those helpers from the
 * byte table mKeyCodes.
 */
package com.ixvaza.reader.model.card

import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionHelper

/**
 * position stays private and is exposed only through index, so callers can read it but never
 * change it after construction.
 */
class EmvAppIndexed(override val app: String, override val mAppName: String? = null, private val position: Int) :
    EmvApp {
    /**
     * Read-only view of position, which equals also compares.
     */
    val index: Int get() = this.position

    /** An application the reader lists by its identifier only. */
    constructor(app: String, index: Int) : this(app, null, index)

    /** An application the reader lists by its name only. */
    constructor(index: Int, appName: String) : this(appName, appName, index)

    /**
     * The result is app, then the decoded string, then the interface's appName, all joined in that
     * order.
     */
    override fun toString(): String {
        val app = this.app
        val appName = this.appName
        val builder = StringBuilder().append(app)
        // The shift by 16 leaves only the high bits of the long-press timeout, so any timeout
        // below 65536 ms adds nothing and first stays at 402.
        val first = (402 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val inputParams = charArrayOf()
        val indexArray = charArrayOf()
        val packed = ExpandableListView.getPackedPositionForGroup(0)
        // key moves by the sign of packed: a negative value adds 1, zero leaves it unchanged, and
        // a positive value subtracts 1.
        val key = 1472319916 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
        val iter = charArrayOf('\u579d')
        val out = arrayOfNulls<Any>(1)
        decodeString(first, inputParams, indexArray, key, iter, out)
        // decodeString returns nothing and hands its result back through out[0]. intern returns
        // the canonical instance of that text.
        return builder.append((out[0] as String).intern()).append(appName).toString()
    }

    /**
     * All three fields must match, so two entries with the same app and name at different
     * positions are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EmvAppIndexed) {
            return false
        }
        if (app != other.app) {
            return false
        }
        if (appName != other.appName) {
            return false
        }
        return position == other.position
    }

    companion object {
        /**
         * Byte table that decodeMethodName walks to build helper names.
         */
        private val mKeyCodes: ByteArray = byteArrayOf()
        /**
         * Subtracting 4 from this gives the zero base that each helper-name lookup starts from.
         */
        private const val methodNameBase: Int = 4
        /**
         * This constant and the next two are each XORed with the same 64-bit mask before every
         * output char is mixed.
         */
        private const val cipherLong: Long = 8205551751029217665L
        private const val cipherInt: Int = -1171367551
        private const val cipherChar: Char = '\u5b16'

        // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached.
        private fun decodeString(inputString: Char, inputParams: CharArray, indexArray: CharArray, key: Int, iter: CharArray, activeSecondKeyIndex: Array<Any?>) {
            // The same state object goes to the helpers. Its position field drives the loop, and
            // its value field is read back once they have run.
            val state = DecodeState()
            val key0Size: Int = inputParams.size
            val key0 = CharArray(key0Size)
            val key1Size: Int = indexArray.size
            val key1 = CharArray(key1Size)
            // Both key arrays are copies, so the writes made in the loop never reach the caller's
            // arrays.
            System.arraycopy(inputParams, 0, key0, 0, key0Size)
            System.arraycopy(indexArray, 0, key1, 0, key1Size)
            // The code here needs key0 to hold at least one element, key1 to hold at least three,
            // and key0 to hold at least four for the index taken at position % 4.
            key0[0] = (key0[0].code xor inputString.code).toChar()
            key1[2] = (key1[2].code + key).toChar()
            val iterSize = iter.size
            val decoded = CharArray(iterSize)
            state.position = 0
            // Each pass decodes one char of iter, so decoded ends up exactly as long as iter.
            while (state.position < iterSize) {
                val slot: Int
                val target: Int
                try {
                    // On a cache miss the code loads the class, builds the method name, resolves
                    // the method and stores it. Later passes and later calls then skip the
                    // reflection work.
                    var method = ReflectionHelper.cache.get(1264827685)
                    if (method == null) {
                        val type = ReflectionHelper.loadClass(
                            TextUtils.indexOf("", '0') + 15,
                            (ViewConfiguration.getTouchSlop() shr 8) + 971,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val base = (methodNameBase - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base.toShort(), base.toShort(), base.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.cache.put(1264827685, method)
                    }
                    // slot is the key1 index that the helper returns for the current state.
                    slot = (method as Method).invoke(null, state) as Int
                    var method2 = ReflectionHelper.cache.get(1116259111)
                    if (method2 == null) {
                        val type = ReflectionHelper.loadClass(
                            39 - (android.os.Process.myPid() shr 22),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 524,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val base = (methodNameBase - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base.toShort(), base.toShort(), (base + 1).toByte().toShort(), name)
                        method2 = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.cache.put(1116259111, method2)
                    }
                    target = (method2 as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The key0 index cycles with period 4, so position 5 reads key0[1] and the result
                // is key0[1] times 32718.
                val mixed = key0[state.position % 4].code * 32718
                val slotChar = key1[slot]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = slotChar.code
                    args[1] = mixed
                    args[0] = state
                    // This helper takes the state, mixed and the key1 char and returns nothing, so
                    // any effect it has must come through state.
                    var method = ReflectionHelper.cache.get(-1432081152)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionHelper.loadClass(
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 24,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 307,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val base = (methodNameBase - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base.toShort(), base.toShort(), (base + 2).toByte().toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionHelper.cache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedTarget = key0[target].code * 32718
                val slotChar2 = key1[slot]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = slotChar2.code
                    args[0] = mixedTarget
                    // This helper takes two ints and returns the Char that is written into key1
                    // below.
                    var method = ReflectionHelper.cache.get(350408302)
                    if (method == null) {
                        val first = 33 - (KeyEvent.getMaxKeyCode() shr 16)
                        val length = PointF.length(0.0f, 0.0f)
                        method = (ReflectionHelper.loadClass(
                            first,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 131,
                            (18515 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.cache.put(350408302, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both key arrays changes what later passes read, so the order
                // of the passes matters.
                key1[target] = charValue
                // key0[target] now holds state.value, and that value is the char XORed into the
                // output on the next line.
                key0[target] = state.value
                val outIndex = state.position
                val encrypted = iter[state.position]
                // Each constant is XORed with the same mask. The int and char terms are truncated
                // to their own width, and the final toInt().toChar() keeps only the low 16 bits.
                decoded[outIndex] = (key0[target].code.toLong() xor encrypted.code.toLong()
                        xor (cipherLong xor 0x71dff9d7ba2e5981L)
                        xor (cipherInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.position++
            }
            // The caller receives the result through this array slot rather than a return value.
            activeSecondKeyIndex[0] = String(decoded)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeMethodName(javaObject: Short, length: Short, headerLength: Short, inputParams: Array<Any?>) {
            val lengthLo: Int = length * 3
            val bytes: ByteArray? = mKeyCodes
            // start becomes the first byte of the name, and each later byte is the previous one
            // minus the next mKeyCodes entry.
            val start: Int = headerLength * 3 + 110
            var value: Int = 4 - javaObject * 3
            // target has room for 1 - 3*length bytes, and last is the index of its final slot.
            // When length is 0 it holds a single byte.
            val target = ByteArray(1 - lengthLo)
            val last: Int = 0 - lengthLo
            run {
                var index: Int
                var delta: Int
                var count: Int
                if (bytes == null) {
                    index = value
                    delta = last
                    count = 0
                } else {
                    val current = 0
                    target[current] = start.toByte()
                    count = current + 1
                    // When last is 0 the name is complete after one byte, so the block returns
                    // before the table is read.
                    if (current == last) {
                        return@run
                    }
                    delta = bytes[value].toInt()
                    index = value
                    value = start
                }
                // Each pass advances the table index, subtracts delta from the running value and
                // stores its low byte. The loop stops once the slot at last has been filled.
                while (true) {
                    index++
                    val current = count
                    value += -delta
                    target[current] = value.toByte()
                    count = current + 1
                    if (current == last) {
                        break
                    }
                    delta = bytes!![index].toInt()
                }
            }
            // This String constructor uses 0 as the high byte of every char, so each byte maps to
            // the char with the same low 8 bits.
            inputParams[0] = java.lang.String(target, 0).toString()
        }
    }
}
