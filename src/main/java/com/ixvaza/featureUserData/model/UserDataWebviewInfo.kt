/*
 * Holds a single URL and compares and hashes instances by that URL alone. Its text form comes from
 * a decoded prefix, then the URL, then a decoded suffix. The companion's decryptString builds each
 * piece one character at a time. It steers that loop through a shared CipherState and four methods
 * that it looks up by reflection, builds their names with fillStringFromBytes, and caches them in
 * ReflectionCache. Each decoded character is then XOR-masked with the companion's three key
 * fields.
 */
package com.ixvaza.featureUserData.model

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import support.ReflectionCache

data class UserDataWebviewInfo constructor(
    val url: String
) {

    /**
     * Both pieces are decoded again on every call, and their arguments are worked out from system
     * and widget values at run time.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0),
            charArrayOf(),
            prefix
        )
        // The decoded prefix is interned before it is appended, so repeated calls share one pooled
        // instance of the same text.
        val withUrl = builder.append((prefix[0] as String).intern()).append(url)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val suffix = arrayOfNulls<Any>(1)
        // The first argument is 28440 minus the sign of elapsedRealtime, so a positive uptime
        // gives 28439.
        decryptString(
            (28440 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            ExpandableListView.getPackedPositionChild(0L) + 641083749,
            charArrayOf('\u691e'),
            suffix
        )
        return withUrl.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Only the url is compared, which matches hashCode, so two instances with equal urls count as
     * equal and hash the same.
     */
    override fun equals(other: Any?): Boolean {
        var returnValue: Boolean
        if (this === other) {
            returnValue = true
            return returnValue
        }
        returnValue = false
        if (other !is UserDataWebviewInfo) {
            return returnValue
        }
        val fragment: UserDataWebviewInfo = other
        if (url != fragment.url) {
            return returnValue
        }
        return true
    }

    /**
     * Hashes only the url, so instances that are equal under equals always produce the same hash.
     */
    override fun hashCode(): Int = url.hashCode()

    companion object {
        // This is the running-sum byte stream that fillStringFromBytes reads from position 4
        // onward.
        private val encodedBytes = byteArrayOf()
        // These three keys are each XORed with the same 64-bit mask before they mix into every
        // decoded character. They are vars, so changing one changes every later decode.
        private var xorKeyLong = 8205551751029217665L
        private var xorKeyInt = -1171367551
        private var xorKeyChar = '\uCA99'

        // Reflective invoke wraps thrown exceptions, so rethrowing the cause surfaces the failure
        // from the invoked method itself.
        private fun unwrap(e: Throwable): Throwable = e.cause ?: e

        // Decodes an obfuscated string into result[0]; the cipher steps are resolved reflectively and cached.
        private fun decryptString(
            mask: Char,
            left: CharArray,
            right: CharArray,
            shift: Int,
            source: CharArray,
            result: Array<Any?>
        ) {
            // The CipherState is shared with every reflective call in the loop: its index drives
            // the loop and its value is read back after each step.
            val state = CipherState()
            val length1: Int = left.size
            val work1 = CharArray(length1)
            val length2: Int = right.size
            val work2 = CharArray(length2)
            // The inputs are copied, so the loop can rewrite work1 and work2 without changing the
            // caller's arrays.
            System.arraycopy(left, 0, work1, 0, length1)
            System.arraycopy(right, 0, work2, 0, length2)
            // The mask seeds only the first slot of work1 and the shift seeds only the third slot
            // of work2, which ties the two working arrays to the caller's arguments.
            work1[0] = (work1[0].code xor mask.code).toChar()
            work2[2] = (work2[2].code + shift).toChar()

            // The output is exactly as long as source, one decoded character per source character.
            val length: Int = source.size
            val output = CharArray(length)

            state.index = 0
            while (state.index < length) {
                var convertToByteCount: Int = 0
                var convertToByteCount2: Int = 0
                try {
                    // On a cache miss, the class is loaded from computed arguments and the method
                    // is found by a generated name, then stored under the same key, so later
                    // iterations skip the lookup.
                    val forEachOrdered: Any = ReflectionCache.methodCache.get(1264827685) ?: run {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 14,
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 971,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        fillStringFromBytes(0, 0, 0, nameHolder)
                        owner.getMethod(nameHolder[0] as String, Any::class.java).also {
                            ReflectionCache.methodCache.put(1264827685, it)
                        }
                    }
                    // The returned int selects the slot of work2 that is read below.
                    convertToByteCount = ((forEachOrdered as Method).invoke(null, state) as Int)
                    val forEachOrdered2: Any = ReflectionCache.methodCache.get(1116259111) ?: run {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            39 - (ViewConfiguration.getScrollBarSize() shr 8),
                            524 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        fillStringFromBytes(1, 0, 0, nameHolder)
                        owner.getMethod(nameHolder[0] as String, Any::class.java).also {
                            ReflectionCache.methodCache.put(1116259111, it)
                        }
                    }
                    // This second int picks the slot of work1 and work2 that this iteration
                    // overwrites.
                    convertToByteCount2 = ((forEachOrdered2 as Method).invoke(null, state) as Int)
                } catch (e: Throwable) {
                    throw unwrap(e)
                }
                // The slot of work1 is chosen by index modulo 4, so it cycles through the first
                // four entries. Multiplying by 32718 spreads the value before it is passed on.
                val i4: Int = (work1[state.index % 4].code * 32718)
                val char3 = work2[convertToByteCount]
                try {
                    val forEachOrdered4: Any = ReflectionCache.methodCache.get(-1432081152) ?: run {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 23,
                            307 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            Color.rgb(0, 0, 0).let { (-16777216 - it).toChar() }
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        fillStringFromBytes(2, 0, 0, nameHolder)
                        owner.getMethod(
                            nameHolder[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ).also {
                            ReflectionCache.methodCache.put(-1432081152, it)
                        }
                    }
                    forEachOrdered4 as Method
                    // This call takes the state plus two ints and returns nothing used here, so
                    // any effect reaches the loop only through the shared state.
                    forEachOrdered4.invoke(null, state, i4, Integer.valueOf(char3.code))
                } catch (e: Throwable) {
                    throw unwrap(e)
                }
                val chart5: Int = (work1[convertToByteCount2].code * 32718)
                val chart6: Int = work2[convertToByteCount].code
                val charValue: Char
                try {
                    // Unlike the other three lookups, this method is resolved by a fixed name and
                    // takes two ints, and its result is cast to Char.
                    val forEachOrdered3: Any = ReflectionCache.methodCache.get(350408302) ?: (ReflectionCache.loadClass(
                        33 - ExpandableListView.getPackedPositionType(0L),
                        130 - TextUtils.indexOf("", '0', 0, 0),
                        (18515 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    ) as Class<*>).getMethod(
                        "", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    ).also {
                        ReflectionCache.methodCache.put(350408302, it)
                    }
                    forEachOrdered3 as Method
                    charValue = (
                            forEachOrdered3.invoke(null, chart5, Integer.valueOf(chart6)
                            ) as Char
                        )
                } catch (e: Throwable) {
                    throw unwrap(e)
                }
                // Writing back into both arrays makes each character depend on every earlier step.
                work2[convertToByteCount2] = charValue
                work1[convertToByteCount2] = state.value
                val outputIndex = state.index
                val char = source[state.index]
                // The state-derived character is XORed with the source character and the three
                // masked keys. The int and char keys are first cut to 32 and 16 bits.
                val intermediate =
                    work1[convertToByteCount2].code.toLong() xor char.code.toLong() xor
                        (xorKeyLong xor 0x71dff9d7ba2e5981L) xor
                        (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                // Only the low 16 bits of the 64-bit mix survive the conversion to Char.
                output[outputIndex] = intermediate.toInt().toChar()
                state.index++
            }
            // The string is written into the caller's one-element holder instead of being
            // returned.
            result[0] = String(output)
        }

        // Builds a short string from encodedBytes into result[0].
        private fun fillStringFromBytes(
            offsetByte: Byte,
            offsetShort: Short,
            counterInt: Int,
            result: Array<Any?>
        ) {
            // Bytes are read from offset 4 minus twice counterInt, and the string length is 4
            // times offsetShort plus 1.
            var readPosition = 4 - counterInt * 2
            val size = offsetShort * 4 + 1
            val streamData = encodedBytes
            // The first byte is 110 plus 3 times offsetByte, so offsetByte 2 gives 116. Each later
            // byte adds the next stream byte to this running total.
            var constants = offsetByte * 3 + 110
            val bytes = ByteArray(size)
            var writePosition = 0
            if (streamData == null) {
                constants += readPosition
                readPosition++
            }
            // With offsetShort 0, as every call here passes, size is 1. The loop then writes one
            // byte and returns before it reads streamData.
            while (true) {
                bytes[writePosition] = constants.toByte()
                if (++writePosition == size) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals size.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                constants += streamData[readPosition]
                readPosition++
            }
        }
    }
}
