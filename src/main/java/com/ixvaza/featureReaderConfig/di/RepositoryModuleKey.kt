/*
 * Holds eight string constants, each produced at class load by buildString, which hands an input
 * char array, a key and a length to decryptString. decryptString first reads the alphabet table
 * and gridKey that initTables sets, so the first init block calls initTables before any constant
 * is built. Characters are turned back two at a time through a grid of width derived from gridKey,
 * then every output character is XORed with one fixed mask. decodeBytes builds the method names
 * for the reflective helpers, and ReflectionCache keeps each resolved Method so later calls reuse
 * it.
 */
package com.ixvaza.featureReaderConfig.di

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

object RepositoryModuleKey {

    /**
     * Source for decodeBytes, which reads it from a computed position onward and adds each byte to
     * a running total.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    /**
     * Only its low three bits are read: 161 and 7 is 1, which becomes the start index for one
     * method-name lookup in decryptString.
     */
    private val keyMask: Int = 161
    /**
     * Substitution table indexed by grid position; when it is null decryptString skips the
     * remapping loop, and initTables sets it.
     */
    private var alphabet: CharArray? = null
    /**
     * Passed through the same reflective char mapping as the table entries to give the grid width
     * used by the pair substitution.
     */
    private var gridKey: Char = '\u0000'

    /**
     * Each step adds a constant and stores the remainder mod 128 in the other counter, for example
     * 0 + 103 gives 103 in nextStepCounter, so both stay in 0..127.
     */
    private var stepCounter: Int = 0
    private var nextStepCounter: Int = 1
    /**
     * Read by the second init block: 0 + 95 is 95, so initParity becomes 95 and, since 95 is odd,
     * no exception is thrown.
     */
    private var initCounter: Int = 0
    private var initParity: Int = 1

    /** repository names */
    @JvmField
    val READER_UPDATE_REPOSITORY_CACHE: String

    /**
     * Like the other seven names here, assigned exactly once in the first init block and interned
     * by buildString, so equal values share one String instance.
     */
    @JvmField
    val READER_UPDATE_REPOSITORY_API: String

    @JvmField
    val QPOS__FIRMWARE_CONFIGURATOR: String

    @JvmField
    val QPOS_UPDATE_REPOSITORY: String

    @JvmField
    val QPOS_CONFIGURATOR: String

    @JvmField
    val MAGICPOS_UPDATE_REPOSITORY: String

    @JvmField
    val MAGICPOS_CONFIGURATOR: String

    @JvmField
    val CACHE_MAP: String

    /**
     * Property initializers above run first, then this block; initTables must precede every
     * buildString call because decryptString reads alphabet and gridKey.
     */
    init {
        initTables()

        // Shifting the fade duration right by 16 drops its low 16 bits, so any duration under
        // 65536 ms leaves the length at 30.
        READER_UPDATE_REPOSITORY_CACHE = buildString(
            charArrayOf(),
            (Color.blue(0) + 14).toByte(),
            30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
        )

        // Color.green(0) and View.MeasureSpec.getMode(0) both give 0, so the key is 79 and the
        // length 28.
        READER_UPDATE_REPOSITORY_API = buildString(
            charArrayOf(),
            (Color.green(0) + 79).toByte(),
            View.MeasureSpec.getMode(0) + 28,
        )

        // Each signed value is folded to -1, 0 or 1 before being added; a positive thread time
        // gives length 26.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        QPOS__FIRMWARE_CONFIGURATOR = buildString(
            charArrayOf(),
            ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 120).toByte(),
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 25,
        )

        // Timeouts below 65536 shift to 0, giving key 24 and length 22.
        QPOS_UPDATE_REPOSITORY = buildString(
            charArrayOf(),
            (24 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
            22 - (ViewConfiguration.getPressedStateDuration() shr 16),
        )

        // A positive scroll friction folds to 1, giving key 39.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        QPOS_CONFIGURATOR = buildString(
            charArrayOf(),
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38).toByte(),
            TextUtils.indexOf("", "", 0, 0) + 17,
        )

        // View.resolveSize(0, 0) with an unspecified measure spec returns the size 0, so the
        // length is 26.
        MAGICPOS_UPDATE_REPOSITORY = buildString(
            charArrayOf(),
            (116 - TextUtils.getOffsetBefore("", 0)).toByte(),
            View.resolveSize(0, 0) + 26,
        )

        // A negative packed position folds to -1, making the key 117 + 1 = 118; a touch slop below
        // 256 shifts to 0, giving length 21.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        MAGICPOS_CONFIGURATOR = buildString(
            charArrayOf(),
            (117 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toByte(),
            (ViewConfiguration.getTouchSlop() shr 8) + 21,
        )

        // A positive maximum volume folds to 1, so the length is 9; a pressed-state duration under
        // 65536 leaves the key at 49.
        val maxVolume = AudioTrack.getMaxVolume()
        CACHE_MAP = buildString(
            charArrayOf(),
            (49 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8,
        )
    }

    init {
        val check = initCounter + 95
        initParity = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both values feed decryptString, so this must run before any buildString call.
     */
    internal fun initTables() {
        gridKey = '\u50bd'
        alphabet = charArrayOf()
    }

    /**
     * Writes a single ISO-8859-1 string into out[0]; the output buffer holds 1 - 3 * count bytes,
     * so count 0 gives exactly one byte.
     */
    private fun decodeBytes(start: Int, count: Short, offset: Byte, out: Array<Any?>) {
        var value = start * 6 + 103
        var position = 4 - offset * 2
        val bytes = encodedBytes
        val scaled = count * 3
        val decoded = ByteArray(1 - scaled)
        val last = 0 - scaled
        var written = -1
        if (bytes == null) {
            val previous = position
            position++
            value += previous
            written = -1
        }
        // Each pass stores the running total as the next byte and stops once the index reaches
        // last; otherwise it adds the next source byte, so every output byte is the sum of the
        // seed and the source bytes read so far.
        while (true) {
            written++
            decoded[written] = value.toByte()
            // With count 0, last is 0, so the loop ends after the first write without reading the
            // source array.
            if (written == last) {
                // ISO-8859-1 maps each byte to exactly one char in the range 0 to 255, so the
                // string length equals the buffer size.
                out[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            val next = bytes[position]
            position++
            value = next + value
        }
    }

    /**
     * Rebuilds a string from chars of the given length and stores it in out[0]; state carries the
     * current pair index plus row and column values between the reflective helpers and the
     * substitution branches.
     */
    private fun decryptString(
        chars: CharArray,
        key: Byte,
        length: Int,
        out: Array<Any?>
    ) {
        val zero = 2 % 2
        val state = CipherState()
        var table = alphabet
        // Each table entry goes through a reflective int-to-char call; the converted copy replaces
        // only the local table, and the alphabet field keeps its entries.
        if (table != null) {
            val counter = stepCounter + 103
            nextStepCounter = counter % 128
            val parity = counter % 2
            val size = table.size
            val converted = CharArray(size)
            for (index in 0 until size) {
                val c = table[index]
                val charValue: Char = try {
                    // The Method is resolved and cached under this key on first use, then taken
                    // from ReflectionCache on later calls.
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val clazz = ReflectionCache.loadClass(
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 17,
                            ExpandableListView.getPackedPositionChild(0L) + 1286,
                            (MotionEvent.axisFromString("") + 7696).toChar()
                        ) as Class<*>
                        val nameStart = 0.toByte()
                        val nameLength = nameStart
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameStart.toInt(), nameLength.toShort(), nameLength, name)
                        method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause when the reflective call fails with one,
                    // otherwise the caught throwable itself.
                    throw e.cause ?: e
                }
                converted[index] = charValue
            }
            table = converted
        }

        // The grid width comes from the same cached method as the table entries.
        val createTranslationAppearAnimator = gridKey
        // width of the character grid used by the pair substitution below
        val charValue: Char = try {
            var method = ReflectionCache.methodCache.get(-575367556)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val clazz = ReflectionCache.loadClass(
                    19 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    1285 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 7695).toChar()
                ) as Class<*>
                val nameStart = 0.toByte()
                val nameLength = nameStart
                val name = arrayOfNulls<Any>(1)
                decodeBytes(nameStart.toInt(), nameLength.toShort(), nameLength, name)
                method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-575367556, method)
            }
            (method as Method).invoke(null, createTranslationAppearAnimator.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // An odd length leaves the final char outside any pair, so it only has the key subtracted;
        // evenLength then bounds the pair loop.
        val result = CharArray(length)
        val evenLength: Int
        if (length % 2 != 0) {
            evenLength = length - 1
            result[evenLength] = (chars[evenLength].code - key).toChar()
        } else {
            evenLength = length
        }

        if (evenLength > 1) {
            val counter = stepCounter + 97
            nextStepCounter = counter % 128
            val parity = counter % 2
            state.index = 0
            while (state.index < evenLength) {
                val pairCounter = nextStepCounter + 45
                stepCounter = pairCounter % 128
                // The parity of the updated counter chooses where the second char of the pair is
                // read from.
                if (pairCounter % 2 != 0) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index ushr 1]
                } else {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                }
                // Two equal chars are not looked up in the grid; each just has the key subtracted.
                if (state.firstChar == state.secondChar) {
                    result[state.index] = (state.firstChar.code - key).toChar()
                    result[state.index + 1] = (state.secondChar.code - key).toChar()
                } else {
                    // A reflective helper returns a column that decides which of the three grid
                    // rules below applies.
                    val columnMatch: Int = try {
                        var method = ReflectionCache.methodCache.get(33825412)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                4 - Drawable.resolveOpacity(0, 0),
                                1612 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (Gravity.getAbsoluteGravity(0, 0) + 65419).toChar()
                            ) as Class<*>
                            val nameStart = (keyMask and 7).toByte()
                            val nameLength = (nameStart - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(nameStart.toInt(), nameLength.toShort(), nameLength, name)
                            method = clazz.getMethod(
                                name[0] as String,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(33825412, method)
                        }
                        (method as Method).invoke(
                            null,
                            state, state, charValue.code,
                            state, state, charValue.code,
                            state, state, charValue.code,
                            state, state, charValue.code,
                            state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // Same-column case: the first index comes from another helper and the second
                    // is row times width plus column, for example width 5, row 2, column 3 gives
                    // 13.
                    if (columnMatch == state.secondColumn) {
                        val firstIndex: Int = try {
                            var method = ReflectionCache.methodCache.get(1801869758)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                                    ExpandableListView.getPackedPositionType(0L) + 38,
                                    (12035 - android.os.Process.getGidForName("")).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(1801869758, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, charValue.code, charValue.code,
                                state, state, charValue.code, charValue.code,
                                state, charValue.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * charValue.code + state.secondColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table!![secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                        state.secondColumn = (state.secondColumn + charValue.code - 1) % charValue.code
                        val firstIndex = state.firstRow * charValue.code + state.firstColumn
                        val secondIndex = state.secondRow * charValue.code + state.secondColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table!![secondIndex]
                    } else {
                        val firstIndex = state.firstRow * charValue.code + state.secondColumn
                        val secondIndex = state.secondRow * charValue.code + state.firstColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table!![secondIndex]
                    }
                }
                // Pairs are consumed two chars at a time, so the loop covers indices 0 to
                // evenLength - 1.
                state.index += 2
            }
        }

        // The XOR runs over every position after substitution, including an odd trailing char.
        var position = 0
        while (position < length) {
            result[position] = (result[position].code xor 0x359a).toChar()
            position++
            val counter = stepCounter + 33
            nextStepCounter = counter % 128
            val parity = counter % 2
        }
        out[0] = String(result)
    }

    /**
     * Wraps decryptString's out-parameter in a direct return value.
     */
    private fun buildString(chars: CharArray, key: Byte, length: Int): String {
        val strArray: Array<Any?>
        strArray = arrayOfNulls<Any>(1)
        decryptString(
            chars = chars,
            key = key,
            length = length,
            out = strArray
        )
        // Interning makes equal results one shared String instance.
        return (strArray[0] as String).intern()
    }
}
