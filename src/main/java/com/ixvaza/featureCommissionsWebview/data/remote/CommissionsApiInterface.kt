/*
 * Declares a Retrofit service whose single suspend call GETs the commissions URL endpoint and
 * wraps the outcome in a NetworkResponse holding either a TextTriple error or a CommissionsModel.
 * Nested in the companion, Resource.v2 builds the COMMISSIONS_WEB_VIEW constant during class
 * initialization. The first init block seeds the counters and nameSeed. The second loads the key
 * chars, runs decodeString, and interns its output. decodeString turns each pair of chars through
 * 16 rounds of reflectively found helpers, whose method names come from getKeyA, and caches those
 * Method objects in ReflectionSupport.methodCache under fixed keys.
 */
package com.ixvaza.featureCommissionsWebview.data.remote

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import java.lang.reflect.Method
import retrofit2.http.GET
import retrofit2.http.Headers
import support.DecodeCursor
import support.ReflectionSupport
import o.TextTriple

interface CommissionsApiInterface {
    /**
     * Every call of this method sends the JSON:API media type as its Content-Type header.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @GET("merchant-commissions-url")
    suspend fun getCommissionsURL(): NetworkResponse<TextTriple, CommissionsModel>


    companion object {
        object Resource {
            object v2 {
                /**
                 * All four keys start as NUL and are set only by initChars, which the second init
                 * block calls before decodeString reads them.
                 */
                private var keyA: Char = '\u0000'
                private var keyB: Char = '\u0000'
                private var keyC: Char = '\u0000'
                private var keyD: Char = '\u0000'
                /**
                 * getKeyA reads this table only when asked for a name longer than one byte; both
                 * call sites ask for one byte.
                 */
                private val nameBytes = ByteArray(0)
                /**
                 * The low two bits of 77 give 1, so decodeString asks getKeyA for seeds 1 and 0.
                 */
                private val nameSeed: Int
                /**
                 * stepCounter and stepToggle feed each other through mod 128, so both stay in
                 * 0..127; for example, 1 + 99 gives stepCounter 100, and 100 + 125 = 225 gives
                 * stepToggle 97.
                 */
                private var stepCounter: Int
                private var stepToggle: Int
                private var initCounter: Int
                private var initSeed: Int

                /**
                 * Exposes the value as a plain static field of v2 for Java callers, with no
                 * getter.
                 */
                @kotlin.jvm.JvmField
                val COMMISSIONS_WEB_VIEW: String

                /**
                 * Kotlin runs init blocks in source order, so these seeds are set before the next
                 * block's decoding uses them.
                 */
                init {
                    nameSeed = 77
                    stepCounter = 0
                    stepToggle = 1
                    initCounter = 0
                    initSeed = 1
                }

                init {
                    initChars()
                    val obj2 = arrayOfNulls<Any>(1)
                    decodeString(24 - Gravity.getAbsoluteGravity(0, 0), charArrayOf(), obj2)
                    // intern returns the canonical instance, so equal strings elsewhere share this
                    // object.
                    COMMISSIONS_WEB_VIEW = (obj2[0] as String).intern()
                    // initSeed 1 + 65 = 66, so initCounter becomes 66.
                    val next = initSeed + 65
                    initCounter = next % 128
                    next % 2
                }

                // Decodes the chars pairwise in 16 rounds through reflectively loaded helper methods.
                @kotlin.jvm.JvmStatic
                private fun decodeString(i: Int, that: CharArray, obj: Array<Any?>) {
                    val zero = 2 % 2
                    // The cursor is shared with the advance helper called after each pair; the
                    // loop ends once its position reaches that.size.
                    val cursor = DecodeCursor()
                    val charArray = CharArray(that.size)
                    cursor.position = 0
                    val charArray2 = CharArray(2)
                    // Each pass reads position and position + 1, so the input must have an even
                    // length or the second read goes out of bounds.
                    while (cursor.position < that.size) {
                        charArray2[0] = that[cursor.position]
                        charArray2[1] = that[cursor.position + 1]
                        // Each round uses a different value because it drops by 40503 per round:
                        // 58224, then 17721, then -22782, wrapping as an Int.
                        var hashCode = 58224
                        // Each round first replaces the second char from the first, then replaces
                        // the first from the new second.
                        for (x in 0..15) {
                            val step = stepToggle + 99
                            stepCounter = step % 128
                            step % 2
                            val c = charArray2[1]
                            val c1 = charArray2[0]
                            // only the low 16 bits of the mixed key are used
                            val mixed = (c1.code + hashCode) xor
                                    ((c1.code shl 4) + (keyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val shifted = c1.code ushr 5
                            val c2 = keyA
                            // The helper returns the new second char from the old second char,
                            // mixed, shifted and keyA.
                            charArray2[1] = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = c2.code
                                args[2] = shifted
                                args[1] = mixed
                                args[0] = c.code
                                // Both halves of a round share this cache key, so the first miss
                                // loads the Method and every later lookup reuses it.
                                var returnDrawable = ReflectionSupport.methodCache.get(-1727891620)
                                if (returnDrawable == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    // The boot-time clock is positive, so this gives 13.
                                    val classId = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 12
                                    // An empty string is found at index 0, so the offset is 1501.
                                    val classOffset = 1501 - TextUtils.indexOf("", "")
                                    val threadMillis = SystemClock.currentThreadTimeMillis()
                                    val helperClass = ReflectionSupport.loadClass(
                                        classId,
                                        classOffset,
                                        ((if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1) - 1).toChar()
                                    ) as Class<*>
                                    // 77 and 3 = 1, and the second seed is 0; with i = 0, getKeyA
                                    // yields a one-character name.
                                    val seedByte = (nameSeed and 3).toByte()
                                    val seedByte2 = (seedByte - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    getKeyA(seedByte.toShort(), seedByte2.toShort(), seedByte2.toInt(), name)
                                    returnDrawable = helperClass.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionSupport.methodCache.put(-1727891620, returnDrawable)
                                }
                                (returnDrawable as Method).invoke(null, *args) as Char
                            } catch (th: Throwable) {
                                // Method.invoke wraps the helper's own exception, so its cause is
                                // rethrown to surface the original. Lookup failures have no cause
                                // and are rethrown as they are.
                                val cause = th.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw th
                            }
                            // Keeps the first char before it is overwritten, as the helper's first
                            // argument.
                            val c3 = charArray2[0]
                            // The second half mixes the freshly updated second char with keyD, so
                            // the two halves depend on each other within a round.
                            val mixed2 = (charArray2[1].code + hashCode) xor
                                    ((charArray2[1].code shl 4) + (keyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val shifted2 = charArray2[1].code ushr 5
                            val c4 = keyC
                            charArray2[0] = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = c4.code
                                args[2] = shifted2
                                args[1] = mixed2
                                args[0] = c3.code
                                var returnDrawable2 = ReflectionSupport.methodCache.get(-1727891620)
                                if (returnDrawable2 == null) {
                                    // This gives 13 for any fading edge length below 65536,
                                    // matching the first half's class id.
                                    val classId = 13 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val classOffset = 1501 - TextUtils.getTrimmedLength("")
                                    val scale = TypedValue.complexToFloat(0)
                                    val helperClass = ReflectionSupport.loadClass(
                                        classId,
                                        classOffset,
                                        (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1).toChar()
                                    ) as Class<*>
                                    val seedByte = (nameSeed and 3).toByte()
                                    val seedByte2 = (seedByte - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    getKeyA(seedByte.toShort(), seedByte2.toShort(), seedByte2.toInt(), name)
                                    returnDrawable2 = helperClass.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionSupport.methodCache.put(-1727891620, returnDrawable2)
                                }
                                (returnDrawable2 as Method).invoke(null, *args) as Char
                            } catch (th: Throwable) {
                                val cause = th.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw th
                            }
                            // This shifts the mixing constant for the next round.
                            hashCode -= 40503
                            val step2 = stepCounter + 125
                            stepToggle = step2 % 128
                            step2 % 2
                        }
                        // After 16 rounds, the pair is stored at the same positions in the output.
                        charArray[cursor.position] = charArray2[0]
                        charArray[cursor.position + 1] = charArray2[1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            // This uses a separate cache entry because the advance helper takes
                            // two Object parameters instead of four ints.
                            var returnDrawable3 = ReflectionSupport.methodCache.get(632818852)
                            if (returnDrawable3 == null) {
                                val scale = TypedValue.complexToFloat(0)
                                // The class id is 57 - 0 = 57, and rgb(0,0,0) = -16777216 plus
                                // 16778759 gives offset 1543.
                                val helperClass = ReflectionSupport.loadClass(
                                    57 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1),
                                    Color.rgb(0, 0, 0) + 16778759,
                                    KeyEvent.getDeadChar(0, 0).toChar()
                                ) as Class<*>
                                // Zero seeds also make getKeyA return a one-character name.
                                val seedByte: Byte = 0
                                val seedByte2 = seedByte
                                val name = arrayOfNulls<Any>(1)
                                getKeyA(seedByte.toShort(), seedByte2.toShort(), seedByte2.toInt(), name)
                                returnDrawable3 = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionSupport.methodCache.put(632818852, returnDrawable3)
                            }
                            // advances the cursor to the next pair
                            (returnDrawable3 as Method).invoke(null, *args)
                        } catch (th2: Throwable) {
                            val cause2 = th2.cause
                            if (cause2 != null) {
                                throw cause2
                            }
                            throw th2
                        }
                    }
                    // Only the first i chars are kept, so i must not exceed the input length or
                    // the String constructor throws.
                    obj[0] = String(charArray, 0, i)
                }

                /**
                 * Builds a string of 1 - 2*i bytes into obj[0]. The first byte is s*4 + 107. Each
                 * later byte subtracts nameBytes[s4] from the running value, with s4 starting at 4
                 * - s2*4. For i = 0, it returns right after the first byte.
                 */
                private fun getKeyA(
                    s: Short,
                    s2: Short,
                    i: Int,
                    obj: Array<Any?>
                ) {
                    val i3 = i * 2
                    var resId = s * 4 + 107
                    val bArr = nameBytes
                    var s4 = 3 - s2 * 4
                    val s3 = 1 - i3
                    val bArr2 = ByteArray(s3)
                    val i4 = 0 - i3
                    var pos: Int
                    if (bArr == null) {
                        resId += -s4
                        pos = 0
                    } else {
                        pos = 0
                    }
                    while (true) {
                        s4++
                        bArr2[pos] = resId.toByte()
                        val next = pos + 1
                        if (pos == i4) {
                            // each byte becomes one char in 0..255
                            obj[0] = String(bArr2, Charsets.ISO_8859_1)
                            return
                        }
                        // Each next byte is the previous value minus the next table entry,
                        // truncated to a byte on store.
                        resId += -bArr[s4]
                        pos = next
                    }
                }

                /**
                 * This must run before decodeString, since the rounds read all four keys.
                 */
                private fun initChars() {
                    this.keyC = '\u88fc'
                    this.keyB = '\u25cc'
                    this.keyA = '\u760e'
                    this.keyD = '\ub593'
                }
            }
        }
    }

}
