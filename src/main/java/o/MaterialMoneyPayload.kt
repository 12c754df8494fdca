/*
 * Represents a fixed money amount tied to a rule. applyFee hands back the stored amount,
 * percentageOf relates it to a total, and toJson writes it out with the rule's id and name. The
 * JSON keys come from decodeString, which rebuilds each string from a character table through a
 * chain of steps. Those steps call one- and two-int methods looked up by reflection and cached in
 * DynamicLoader.methodCache. The companion's counters are shared by every instance and every call,
 * and their parity picks the branch taken, so results can depend on the order of earlier calls.
 */
package o

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.model.ixvaza.model.MaterialMoney
import org.json.JSONObject
import java.lang.reflect.Method
import support.IndexHolder
import support.DynamicLoader

class MaterialMoneyPayload(rule: BaseRule?, money: MaterialMoney) : CurrencyBase() {
    var money: MaterialMoney = money

    /**
     * Returns the stored amount whatever target is passed. The only other effect is moving seqA
     * and seqB on by fixed steps modulo 128.
     */
    override fun applyFee(target: MaterialMoney): MaterialMoney {
        val k = 2 % 2
        val first = seqB + 109
        seqA = first % 128
        val firstParity = first % 2
        val current: MaterialMoney = money
        val i = seqA + 79
        seqB = i % 128
        val parity = i % 2
        return current

    }

    /**
     * Each key is produced by decodeString into a one-element array and interned. The values are
     * the stored money, the literal "AMOUNT", and the id and name of the rule set at construction.
     */
    override fun toJson(): JSONObject {
        val l = 2 % 2
        val obj = JSONObject()

        val moneyKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(), moneyKey)
        obj.put((moneyKey[0] as String).intern(), money)

        val typeKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(1, 1, 1, 1), typeKey)
        obj.put((typeKey[0] as String).intern(), "AMOUNT")

        val idKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, byteArrayOf(), idKey)
        val idField = (idKey[0] as String).intern()
        // The rule is read again for each field rather than once, and the counter steps between
        // the two reads.
        val reference = getRule().rule
        val idStep = seqB + 61
        seqA = idStep % 128
        val idParity = idStep % 2
        obj.put(idField, reference.id)

        val nameKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), true, byteArrayOf(0, 1), nameKey)
        val nameField = (nameKey[0] as String).intern()
        val nameReference = getRule().rule
        val nameStep = seqB + 113
        seqA = nameStep % 128
        val nameParity = nameStep % 2
        obj.put(nameField, nameReference.name)

        return obj
    }


    /**
     * The formula depends on the shared counter's parity. After class initialisation seqA is 34,
     * so a first call sees step 55, which is odd, and computes money × 100 / total. For example, 5
     * of 50 gives 10.0. A total of zero gives Infinity or NaN in the odd branch, because this is
     * Double division.
     */
    override fun percentageOf(total: MaterialMoney): Double {
        val i = 2 % 2
        val step = seqA + 21
        seqB = step % 128
        val current: MaterialMoney = money
        val d = if (step % 2 == 0) {
            current.amount / 100.0 * total.amount
        } else {
            current.amount * 100.0 / total.amount
        }
        return d
    }


    /**
     * Runs after the money property is set. Whatever rule is passed, null included, goes to
     * setRule.
     */
    init {
        setRule(rule)
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 30

        // Counters whose parity selects the branches taken below.
        private var decodeRound = 0
        private var decodeTurn = 1
        private var seqA = 0
        private var seqB = 1

        // Encoded character table read by decodeString.
        private var decodeBuffer: CharArray? = null

        /**
         * Fills the table before any decoding. seqB starts at 1, so i is 34; 34 is even, so
         * loading the class does not throw, and seqA becomes 34.
         */
        init {
            initDecodeBuffer()
            val i = seqB + 33
            seqA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the table decodeString reads when it is not null.
         */
        internal fun initDecodeBuffer() {
            decodeBuffer = charArrayOf()
        }

        // Rebuilds a string from the encoded table: copies a slice, unmasks, rotates, reverses and shifts it.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val l = 2 % 2
            val holder = IndexHolder()
            // params is read as four ints: the slice offset, the slice length, the shift
            // subtracted from each char, and the rotation amount.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = decodeBuffer
            // When a table is present, every char is passed through a one-int method and a new
            // table of the same size is built. The slice below is then copied from that new table,
            // not the stored one.
            if (table != null) {
                val tableLength = table.size
                val decoded = CharArray(tableLength)
                var position = 0
                while (position < tableLength) {
                    val loopStep = decodeRound + 41
                    decodeTurn = loopStep % 128
                    if (loopStep % 2 == 0) {
                        val encoded = table[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // The Method is fetched once per cache id and reused. Both branches
                            // use id -647888390, so whichever runs first fills the cache for the
                            // other.
                            var method = DynamicLoader.methodCache.get(-647888390)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val loaded = DynamicLoader.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 5,
                                    -16775781 - Color.rgb(0, 0, 0),
                                    (java.lang.Long.signum(zoomControlsTimeout) - 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 1, 0, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps errors thrown by the invoked method. Rethrowing the
                            // cause surfaces the callee's own exception instead of the wrapper.
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                        continue
                    }
                    val encoded = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = DynamicLoader.methodCache.get(-647888390)
                        if (method == null) {
                            val loaded = DynamicLoader.loadClass(
                                4 - View.combineMeasuredStates(0, 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 1435,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                    position++
                }
                table = decoded
            }
            // The slice runs from offset to offset plus length. It must lie inside the table, or
            // arraycopy throws.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // Each masked char is computed from its own code and from the already-decoded previous
            // char, starting from the zero char, so every output depends on all earlier ones. A
            // mask byte of 1 selects the method cached under -2099486902; any other value selects
            // the one cached under -195520454.
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val maskStep = decodeRound + 1
                    decodeTurn = maskStep % 128
                    val maskParity = maskStep % 2
                    if (mask[holder.index].toInt() == 1) {
                        val mixStep = decodeRound + 71
                        decodeTurn = mixStep % 128
                        if (mixStep % 2 == 0) {
                            val index = holder.index
                            val current = chars[holder.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = DynamicLoader.methodCache.get(-2099486902)
                                if (method == null) {
                                    val loaded = DynamicLoader.loadClass(
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 24,
                                        1335 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (android.os.Process.myPid() shr 22).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    DynamicLoader.methodCache.put(-2099486902, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[index] = charValue
                            throw NullPointerException()
                        }
                        val index = holder.index
                        val current = chars[holder.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = DynamicLoader.methodCache.get(-2099486902)
                            if (method == null) {
                                val loaded = DynamicLoader.loadClass(
                                    View.resolveSizeAndState(0, 0, 0) + 24,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1335,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DynamicLoader.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                    } else {
                        val index = holder.index
                        val current = chars[holder.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = DynamicLoader.methodCache.get(-195520454)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val loaded = DynamicLoader.loadClass(
                                    5 - java.lang.Long.signum(elapsedRealtimeNanos),
                                    1473 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    Color.green(0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 3, 0, name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DynamicLoader.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = charValue
                        val plainStep = decodeTurn + 49
                        decodeRound = plainStep % 128
                        val plainParity = plainStep % 2
                    }
                    // The previous value is taken from the decoded array, not the input, which
                    // keeps the chain running over output chars.
                    previous = masked[holder.index]
                    // Nothing else in this loop changes holder.index. Advancing to the next char
                    // rests on this reflected call, which receives the holder twice.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = DynamicLoader.methodCache.get(470937585)
                        if (method == null) {
                            val loaded = DynamicLoader.loadClass(
                                4 - (android.os.Process.myPid() shr 22),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1489,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 2, 0, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicLoader.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            if (rotation > 0) {
                val rotateStep = decodeTurn + 21
                decodeRound = rotateStep % 128
                if (rotateStep % 2 != 0) {
                    val rotated = CharArray(length)
                    System.arraycopy(chars, 0, rotated, 1, length)
                    System.arraycopy(rotated, 1, chars, length / rotation, rotation)
                    System.arraycopy(rotated, rotation, chars, 0, length % rotation)
                } else {
                    // Rotates left by rotation. For "abcde" with rotation 2, split is 3: "ab" goes
                    // to positions 3 and 4 and "cde" to 0–2, giving "cdeab".
                    val rotated = CharArray(length)
                    System.arraycopy(chars, 0, rotated, 0, length)
                    val split = length - rotation
                    System.arraycopy(rotated, 0, chars, split, rotation)
                    System.arraycopy(rotated, rotation, chars, 0, split)
                }
            }
            // Reverses the chars, so position i takes the char at length − i − 1.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                    val reverseStep = decodeRound + 125
                    decodeTurn = reverseStep % 128
                    if (reverseStep % 2 == 0) {
                        val remainder = 4 % 3
                    }
                }
                chars = reversed
            }
            // Subtracts params[2] from each char code. With a shift of 4, a char with code 101
            // becomes code 97.
            if (shift > 0) {
                val shiftStep = decodeRound + 83
                decodeTurn = shiftStep % 128
                val shiftParity = shiftStep % 2
                var next = 0
                while (true) {
                    holder.index = next
                    if (holder.index >= length) {
                        break
                    }
                    chars[holder.index] = chars[holder.index] - params[2]
                    next = holder.index + 1
                }
            }
            // The result is returned through out[0], as with every decoder here.
            out[0] = String(chars)
        }

        // Builds a method name from the byte table, one byte per character.
        private fun decodeName(seed: Byte, start: Int, count: Short, out: Array<Any?>) {
            // size is count × 3 + 1 bytes. The first byte is start + 118, and each later byte adds
            // the next table entry, read from position 4 − seed × 3. Every call here passes count
            // 0, so size is 1, the table is never read, and the name is the single byte start +
            // 118 read as ISO-8859-1.
            val table = NAME_BYTES
            var value = start + 118
            val size = count * 3 + 1
            var position = 4 - seed * 3
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[position]
                position++
                value += delta
            }
        }
    }

}
