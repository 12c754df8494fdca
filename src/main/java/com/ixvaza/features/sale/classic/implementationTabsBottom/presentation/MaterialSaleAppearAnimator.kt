/*
 * Wraps a receiver as a zero-argument function reference whose invoke runs the receiver as a
 * Function0 and returns Unit. The name and signature strings handed to FunctionReferenceImpl are
 * built at construction by the companion's decryptText. It walks the ciphertext one char at a
 * time, calling helper methods that are fetched by reflection and cached by numeric id in
 * ReflectionCache.methods. Decoding therefore runs on every instance creation, while each helper
 * is resolved only on the first call for its id.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import support.KeyStreamState
import support.ReflectionCache

/**
 * Arity 0 and flags 0 go to FunctionReferenceImpl; both decoded strings are interned, so equal
 * texts share one String instance.
 */
internal class MaterialSaleAppearAnimator(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    Function0::class.java,
    decryptText(
        (61614 - sign(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
        charArrayOf(),
        charArrayOf(),
        Drawable.resolveOpacity(0, 0),
        charArrayOf()
    ).intern(),
    decryptText(
        (36321 - sign(ExpandableListView.getPackedPositionForGroup(0))).toChar(),
        charArrayOf(),
        charArrayOf(),
        TextUtils.getCapsMode("", 0, 0),
        charArrayOf()
    ).intern(),
    0
), Function0<Any?> {
    /**
     * Casts the receiver to Function0 and calls it; a receiver of any other type fails with
     * ClassCastException.
     */
    fun runAction() {
        (receiver as Function0<*>).invoke()
    }

    override fun invoke(): Any? {
        // Delegates to runAction, so the receiver's own return value is discarded and Unit is
        // returned instead.
        runAction()
        return Unit
    }

    companion object {
        // Seed bytes for the names of the reflectively called decoder helpers.
        private val METHOD_NAME_DATA = byteArrayOf()
        /**
         * decryptText's output mask combines these three keys, each xored with KEY_MASK and
         * narrowed (to Int, and for CHAR_KEY further to Char) before they are xored together.
         */
        private const val LONG_KEY = 8205551751029217665L
        private const val INT_KEY = -1171367551
        private const val CHAR_KEY = '\ufb58'
        private const val KEY_MASK = 0x71dff9d7ba2e5981L

        /**
         * Maps a value to -1, 0 or 1; for NaN both comparisons are false, so the Float and Double
         * overloads return -1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Decodes a text with a key stream driven by reflectively cached helpers.
        private fun decryptText(seed: Char, keyData: CharArray, tableData: CharArray, offset: Int, data: CharArray): String {
            // index drives the loop below, and output is read right after a helper that receives
            // this state has run.
            val state = KeyStreamState()
            val keyLength = keyData.size
            val key = CharArray(keyLength)
            val tableLength = tableData.size
            val table = CharArray(tableLength)
            // Works on copies so the caller's arrays stay unchanged while key and table are
            // rewritten during decoding.
            System.arraycopy(keyData, 0, key, 0, keyLength)
            System.arraycopy(tableData, 0, table, 0, tableLength)
            // Folds the seed into the first key char and the offset into table[2] before the loop,
            // so both alter every later step.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            val length = data.size
            val result = CharArray(length)
            state.index = 0
            // Produces exactly one output char per input char, so the result has the length of
            // data.
            while (state.index < length) {
                // Both indices come from helpers given only the state, so they depend on whatever
                // the state holds at this index.
                val tableIndex = invokeCached(1264827685, state) {
                    (ReflectionCache.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 14,
                        KeyEvent.getModifierMetaStateMask().toByte() + 972,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>).getMethod(methodName(0, 0, -1), Any::class.java)
                } as Int
                val keyIndex = invokeCached(1116259111, state) {
                    (ReflectionCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 39,
                        524 - View.resolveSize(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>).getMethod(methodName(1, 0, -1), Any::class.java)
                } as Int
                // The key char cycles over the first four slots (index 5 uses key[1]) and is
                // scaled by 32718 before going to the next helper with a table char.
                val keyProduct = key[state.index % 4].code * 32718
                invokeCached(-1432081152, state, keyProduct, table[tableIndex].code) {
                    (ReflectionCache.loadClass(
                        Color.red(0) + 23,
                        Color.green(0) + 307,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                    ) as Class<*>).getMethod(
                        methodName(2, 0, -1),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
                val mixProduct = key[keyIndex].code * 32718
                // This helper gets no state: its result depends only on the scaled key char at
                // keyIndex and the table char at tableIndex.
                val mixed = invokeCached(350408302, mixProduct, table[tableIndex].code) {
                    (ReflectionCache.loadClass(
                        (KeyEvent.getMaxKeyCode() shr 16) + 33,
                        131 - sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        ((Process.myPid() shr 22) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // Writing the mixed char and the state's output back makes each later position
                // depend on earlier ones, so chars must be decoded strictly in order.
                table[keyIndex] = mixed
                key[keyIndex] = state.output
                val position = state.index
                val encrypted = data[state.index]
                // The Long xor of key char, ciphertext char and constant mask is cut by toInt and
                // toChar to its low 16 bits.
                result[position] = (key[keyIndex].code.toLong() xor encrypted.code.toLong()
                        xor (LONG_KEY xor KEY_MASK)
                        xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Looks up a helper method once, caches it and rethrows the underlying cause of any failure.
        private fun invokeCached(id: Int, vararg args: Any?, resolve: () -> Method): Any? {
            try {
                // Cached by numeric id, so each distinct helper needs its own id; a resolved
                // Method is reused by every later call with that id.
                var method = ReflectionCache.methods.get(id)
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methods.put(id, method)
                }
                // Helpers are invoked as static methods, with a null receiver and the spread
                // arguments.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps helper exceptions in InvocationTargetException; throwing the
                // cause surfaces the helper's own exception, while errors without a cause are
                // rethrown as they are.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of 1 - 4 * lengthSeed bytes: the first is seed * 3 + 110, and each further
         * byte adds a data byte read from position start + 5 onward. Every call here passes
         * lengthSeed 0, which gives one byte and reads no data.
         */
        private fun methodName(seed: Int, lengthSeed: Int, start: Int): String {
            val scaled = lengthSeed * 4
            var position = start + 4
            var value = seed * 3 + 110
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                // Returns just after writing the byte at index last, so last is the final index
                // and the array is full.
                if (index == last) {
                    return asciiString(bytes)
                }
                // Each byte is the previous value plus a signed data byte; the Int sum is narrowed
                // when it is stored as a Byte.
                value = METHOD_NAME_DATA[position] + value
                index = next
            }
        }

        /**
         * Maps each byte to the char with the same unsigned value 0–255, so no charset lookup is
         * involved.
         */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
