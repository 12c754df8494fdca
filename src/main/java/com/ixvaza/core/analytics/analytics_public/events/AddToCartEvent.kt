/*
 * Represents an add-to-cart analytics event carrying an item name, category and price. Its
 * companion object builds four shared string constants once, at class load, by passing character
 * arrays through decode. decode works one output character at a time, driving a CipherState
 * through helper methods that it finds by reflection and caches in ReflectionCache under fixed
 * integer ids. initKeys must run before any decode call, because the last XOR of every character
 * reads longKey, intKey and charKey.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import support.CipherState
import support.ReflectionCache

/**
 * Every constructor argument has a default (empty strings and a price of 0.0), so the event can be
 * built with no arguments.
 */
class AddToCartEvent(
    val itemName: String = "",
    val itemCategory: String = "",
    val price: Double = 0.0
) : Event {

    companion object {
        /**
         * methodName reads this array from its cursor onward, subtracting one byte per extra name
         * character.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Only its low three bits are used: 249 and 7 gives 1, the first name byte at the second
         * lookup.
         */
        private const val nameSeed = 249
        /**
         * These start at zero and get their real values only from initKeys; decode reads them, so
         * the init block sets them first.
         */
        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'

        @JvmField
        val defaultPriceParam: String

        @JvmField
        val defaultItemNameParam: String

        @JvmField
        val defaultItemCategoryParam: String

        @JvmField
        val defaultEventName: String

        /**
         * Runs once when the class is loaded; the four constants are assigned only here, after
         * initKeys.
         */
        init {
            initKeys()
            // Each constant comes from a seed char, a key array, a table array, an offset and a
            // data array; the result is cast to java.lang.String so that intern can be called,
            // making equal strings share one instance.
            defaultPriceParam = (decode(
                (TextUtils.getCapsMode("", 0, 0) + 39264).toChar(),
                charArrayOf(),
                charArrayOf(),
                1574282360 - Color.green(0),
                charArrayOf()
            ) as java.lang.String).intern()
            // The sign of this float is folded into the offset as 1, 0 or -1 by the if-chain
            // below.
            val complexToFloat = TypedValue.complexToFloat(0)
            defaultItemNameParam = (decode(
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                charArrayOf(),
                charArrayOf(),
                -1921521386 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                charArrayOf()
            ) as java.lang.String).intern()
            defaultItemCategoryParam = (decode(
                (37681 - MotionEvent.axisFromString("")).toChar(),
                charArrayOf(),
                charArrayOf(),
                -9228087 - KeyEvent.keyCodeFromString(""),
                charArrayOf()
            ) as java.lang.String).intern()
            defaultEventName = (decode(
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                1528998808 - Gravity.getAbsoluteGravity(0, 0),
                charArrayOf()
            ) as java.lang.String).intern()
        }

        /**
         * Resets the three keys to fixed values; being internal, it can be called again from
         * inside the module.
         */
        internal fun initKeys() {
            longKey = -2348016117922638491L
            intKey = -1171367551
            charKey = '\u5981'
        }

        // Rebuilds an encoded string; the helper methods it needs are looked up reflectively and cached by id.
        private fun decode(seed: Char, keySource: CharArray, tableSource: CharArray, offset: Int, data: CharArray): String {
            // Shared cursor for the loop: index is both loop counter and output position, and the
            // reflective helpers receive the same instance.
            val state = CipherState()
            // Working copies, so the in-place writes to key and table never touch the caller's
            // arrays.
            val key = CharArray(keySource.size)
            val table = CharArray(tableSource.size)
            System.arraycopy(keySource, 0, key, 0, keySource.size)
            System.arraycopy(tableSource, 0, table, 0, tableSource.size)
            // The seed alters only the first key character and the offset only the third table
            // entry, which is how each constant gets its own starting state.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                try {
                    // On a cache miss the class is loaded and the method resolved once, then
                    // stored under the same id, so later characters and later decode calls skip
                    // reflection.
                    var indexMethod = ReflectionCache.methods[1264827685]
                    if (indexMethod == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 14,
                            ExpandableListView.getPackedPositionType(0L) + 971,
                            (-1 - packedPositionForChild.compareTo(0L)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        indexMethod = type.getMethod(methodName(zero, zero.toInt(), zero.toInt()), Any::class.java)
                        ReflectionCache.methods[1264827685] = indexMethod
                    }
                    // The helper returns an int used below as an index into table.
                    val firstIndex = (indexMethod as Method).invoke(null, state) as Int

                    var otherIndexMethod = ReflectionCache.methods[1116259111]
                    if (otherIndexMethod == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            38 - TextUtils.indexOf("", '0'),
                            524 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                        ) as Class<*>
                        val nameStart = (nameSeed and 7).toByte()
                        val nameRest = (nameStart - 1).toByte()
                        otherIndexMethod = type.getMethod(methodName(nameStart, nameRest.toInt(), nameRest.toInt()), Any::class.java)
                        ReflectionCache.methods[1116259111] = otherIndexMethod
                    }
                    // This result indexes both key and table, and selects which slots are
                    // overwritten below.
                    val secondIndex = (otherIndexMethod as Method).invoke(null, state) as Int

                    // key[state.index % 4] cycles through the first four key characters; for
                    // example, index 5 reads key[1].
                    val scaled = key[state.index % 4].code * 32718
                    val stepChar = table[firstIndex]
                    var stepMethod = ReflectionCache.methods[-1432081152]
                    if (stepMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 23,
                            308 - uptimeMillis.compareTo(0L),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 2
                        val nameRest = (nameStart - 2).toByte()
                        stepMethod = type.getMethod(
                            methodName(nameStart, nameRest.toInt(), nameRest.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1432081152] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, scaled, stepChar.code)

                    // Each product with 32718 uses Int arithmetic, so a large key character can
                    // overflow and wrap before reaching the helper.
                    val mixed = key[secondIndex].code * 32718
                    val mixedChar = table[firstIndex]
                    var mixMethod = ReflectionCache.methods[350408302]
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 33,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 131,
                            (ExpandableListView.getPackedPositionChild(0L) + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[350408302] = mixMethod
                    }
                    // The helper takes two ints and returns a Char, which replaces
                    // table[secondIndex] for later iterations.
                    val next = (mixMethod as Method).invoke(null, mixed, mixedChar.code) as Char

                    table[secondIndex] = next
                    // state.current is read only after the reflective calls above, and that value
                    // becomes the key character XORed into this output position.
                    key[secondIndex] = state.current
                    val position = state.index
                    val encoded = data[state.index]
                    // Combines the key char, the data char and the three keys, each key first
                    // XORed with the same 64-bit mask; the int and char terms are narrowed before
                    // widening, so only their low 32 or 16 bits take part, and the final toChar
                    // keeps only the low 16 bits.
                    result[position] = (
                        key[secondIndex].code.toLong() xor encoded.code.toLong()
                            xor (longKey xor 0x71dff9d7ba2e5981L)
                            xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    // Advanced only after the write, so each data position is produced exactly
                    // once.
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original error instead of the wrapper.
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds a helper method name from the seed bytes.
        private fun methodName(first: Byte, second: Int, third: Int): String {
            // Starting values: cursor is third*4+4, value is first*3+110, and the name has
            // 1+second*3 bytes.
            var cursor = third * 4 + 4
            var value = first * 3 + 110
            val length = second * 3
            val bytes = nameBytes
            // With second at 0, as in every call here, the buffer has one byte, last is 0, and the
            // loop returns after its first write without reading nameBytes.
            val buffer = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            if (bytes == null) {
                value = -value + last
                cursor++
                position = -1
            }
            while (true) {
                position++
                buffer[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff before becoming a Char, so negative bytes map
                    // to 128 to 255 instead of sign-extending.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                // Each further name byte is the previous value minus the next nameBytes entry.
                value = -bytes[cursor] + value
                cursor++
            }
        }
    }
}
