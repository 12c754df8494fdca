/*
 * Abstract base whose subclasses supply readers, a name and a sound id, while the shared code
 * reads JSON and SVG data from them. hasHaptics loads the json field from openPrimary on first use
 * and reads one flag from it. parseItems turns the items array of SVG strings into a SparseArray
 * keyed by position. The companion holds the key, the character table and the byte table that the
 * private string-rebuilding helpers use through cached reflected methods. Its init sets that state
 * before readAll can call them.
 */
package o

import android.graphics.Color
import android.media.SoundPool
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import support.ClassResolver

abstract class DialogButtons {
    /**
     * Set by hasHaptics from openPrimary on first use unless something assigned it earlier; later
     * calls reuse it.
     */
    lateinit var json: JSONObject

    /**
     * Must be assigned before parseItems runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: JSONArray

    /**
     * Each element is read as a string, parsed by SVG.getFromString and stored under its own
     * index. An IOException ends the loop and keeps the entries parsed so far; SVGParseException
     * and JSONException propagate. An empty array gives an empty SparseArray.
     */
    @Throws(SVGParseException::class, JSONException::class)
    fun parseItems(): SparseArray<SVG> {
        val parsedItems = SparseArray<SVG>()
        val length = items.length()
        for (i in 0 until length) {
            try {
                val string = items.getString(i)
                parsedItems.put(i, SVG.getFromString(string))
            } catch (e: IOException) {
                break
            }
        }
        return parsedItems
    }

    @Throws(FileNotFoundException::class, JSONException::class)
    fun hasHaptics(): Boolean {
        // Only the first call reads the primary source, so a change to that source after this
        // point is not seen.
        if (!::json.isInitialized) {
            json = JSONObject(readAll(openPrimary()))
        }
        // A missing key yields false instead of a JSONException; a present value that cannot be
        // read as a boolean still throws.
        if (!json.has("isHapticsSupported")) {
            return false
        }
        return json.getBoolean("isHapticsSupported")
    }

    /**
     * Subclasses return readers for their data sources and throw FileNotFoundException when a
     * source is absent.
     */
    @Throws(FileNotFoundException::class)
    abstract fun openSecondary(): BufferedReader

    abstract fun name(): String

    /**
     * Subclasses return an int id tied to the given SoundPool.
     */
    abstract fun soundId(soundPool: SoundPool): Int

    @Throws(FileNotFoundException::class)
    abstract fun openFallback(): BufferedReader

    @Throws(FileNotFoundException::class)
    abstract fun openPrimary(): BufferedReader

    companion object {
        /**
         * Passed through the reflected char method in decryptString; the code of the returned char
         * is the row width of the table.
         */
        private var key: Char = '\u0000'
        /**
         * When non-null, each char is mapped through the reflected method into a local copy before
         * pairs are looked up in it.
         */
        private var table: CharArray? = null
        /**
         * Source of the deltas that decodeBytes subtracts while building each byte.
         */
        private val byteTable = byteArrayOf()
        private val byteSeed: Int

        /**
         * Runs on class load, so key and table are set before any readAll call reaches
         * decryptString.
         */
        init {
            byteSeed = 146
            initTables()
        }

        @JvmStatic
        fun readAll(bufferedReader: BufferedReader): String {
            val builder = StringBuilder()
            try {
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    builder.append(line)
                }
            } catch (e: IOException) {
                try {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    // The length is 15 adjusted by the sign of the packed position: a negative
                    // value gives 16, zero gives 15 and a positive value gives 14.
                    val nameLength = 15 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                    val data = charArrayOf()
                    val offset = (18 - View.resolveSizeAndState(0, 0, 0)).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decryptString(nameLength, data, offset, name)
                    Throwable::class.java.getMethod(name[0] as String).invoke(e)
                } catch (e1: Throwable) {
                    // Unwraps the reflection wrapper so the cause thrown inside the invoked method
                    // reaches the caller.
                    throw e1.cause ?: e1
                }
            }
            return builder.toString()
        }

        // Rebuilds an obfuscated string from the given data and stores it in out[0].
        private fun decryptString(length: Int, data: CharArray, offset: Byte, out: Array<Any?>) {
            // state carries the current pair index and the row and column values that the
            // reflected calls compute and the branches below read.
            val state = AuthenticationError()
            var chars = table
            // The same cache key is used by both lookups below, so the char-mapping method is
            // resolved at most once and then reused.
            val cacheKey: Int = -575367556
            // The mapped chars go into a new local array; the table field itself stays unchanged.
            if (chars != null) {
                val size = chars.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val c = chars[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // On a cache miss, the class comes from ClassResolver.loadClass and the
                        // method name from decodeBytes. The result is stored so later calls skip
                        // reflection.
                        var method = ClassResolver.methodCache.get(cacheKey)
                        if (method == null) {
                            val cls = ClassResolver.loadClass(18 - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1285,
                                    (7695 - View.MeasureSpec.getMode(0)).toChar()) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b1.toShort(), b2.toInt(), b2, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so the caller sees the original error, not the
                        // reflection wrapper.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                }
                chars = decoded
            }
            val c = key
            // width.code is the row length used for every row-times-width-plus-column index below.
            val width = try {
                val args = arrayOf<Any?>(c.code)
                var method = ClassResolver.methodCache.get(cacheKey)
                if (method == null) {
                    val first = android.os.Process.getGidForName("") + 19
                    val second = TextUtils.getOffsetBefore("", 0) + 1285
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val cls = ClassResolver.loadClass(first, second,
                            (7695 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b1.toShort(), b2.toInt(), b2, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(cacheKey, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val evenLength: Int
            // With an odd length, the last char has no partner and is only shifted down by offset.
            // For example, length 5 gives evenLength 4 and result[4] = data[4] - offset.
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (data[evenLength].code - offset).toChar()
            } else {
                evenLength = length
            }
            // Pairs are handled two chars at a time, so index always points at the first char of a
            // pair.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = data[state.index].code
                    state.second = data[state.index + 1].code
                    // An identical pair skips the table and has both chars shifted down by offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first - offset).toChar()
                        result[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        // A reflected call computes a value from state and width, and its result
                        // is compared with col2 to pick the branch.
                        val position = try {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state, state,
                                    width.code, state, state, width.code, state)
                            var method = ClassResolver.methodCache.get(33825412)
                            if (method == null) {
                                val first = -16777212 - Color.rgb(0, 0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val cls = ClassResolver.loadClass(first,
                                        1613 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        (AndroidCharacter.getMirror('0').code + 65371).toChar()) as Class<*>
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(b1.toShort(), b2.toInt(), (b2 - 1).toByte(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                ClassResolver.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch the first index comes from another reflected call, while
                        // the second is row2 * width + col2.
                        if (position == state.col2) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state)
                                var method = ClassResolver.methodCache.get(1801869758)
                                if (method == null) {
                                    method = (ClassResolver.loadClass(-16777199 - Color.rgb(0, 0, 0),
                                            Gravity.getAbsoluteGravity(0, 0) + 38,
                                            (12036 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                    Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                    Any::class.java, Int::class.javaPrimitiveType,
                                                    Any::class.java)
                                    ClassResolver.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.col2
                            result[state.index] = chars!![firstIndex]
                            result[state.index + 1] = chars!![secondIndex]
                        } else if (state.row1 == state.row2) {
                            // In the same row, both columns move one step left and wrap around.
                            // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.col1 = (state.col1 + width.code - 1) % width.code
                            state.col2 = (state.col2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.col1
                            val secondIndex = state.row2 * width.code + state.col2
                            result[state.index] = chars!![firstIndex]
                            result[state.index + 1] = chars!![secondIndex]
                        } else {
                            // Different rows swap their columns. With width 5, row1 0, col1 1,
                            // row2 2 and col2 3, the indices are 0*5+3 = 3 and 2*5+1 = 11.
                            val firstIndex = state.row1 * width.code + state.col2
                            val secondIndex = state.row2 * width.code + state.col1
                            result[state.index] = chars!![firstIndex]
                            result[state.index + 1] = chars!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every char, including the odd tail and identical pairs, is XORed with the same fixed
            // constant as the last step.
            for (j in 0 until length) {
                result[j] = (result[j].code xor 0x359a).toChar()
            }
            // The function returns nothing; callers read the rebuilt string from out[0].
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initTables() {
            key = '\u50bc'
            table = charArrayOf()
        }

        /**
         * Builds a buffer of 1 - 4*b bytes. The first byte is i*6 + 103, and each later byte is
         * the previous value minus byteTable[pos], with pos starting at s*3 + 4. With b = 0, the
         * buffer holds one byte and the loop returns before reading the table.
         */
        private fun decodeBytes(s: Short, i: Int, b: Byte, out: Array<Any?>) {
            val bytes = byteTable
            val scaled = b * 4
            var pos = s * 3 + 4
            var value = i * 6 + 103
            val buffer = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (bytes == null) {
                pos++
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                buffer[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not become large negative-derived chars.
                    out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                    return
                }
                // pos advances once per byte after the first, so s selects where in the table the
                // deltas begin.
                val current = bytes[pos]
                pos++
                value = -current + value
                index = next
            }
        }
    }
}
