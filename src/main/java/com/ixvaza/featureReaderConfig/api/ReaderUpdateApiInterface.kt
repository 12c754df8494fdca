/*
 * Declares a Retrofit service that lists reader configurations by status, fetches one reader by
 * serial number, and patches one reader; every call is a suspend function returning a
 * NetworkResponse. The companion's nested objects Resource, v2 and Readers each build string
 * constants once, in their own initializers, by calling private decode routines. Those routines
 * resolve helper methods by reflection through DecoderRegistry.loadClass and a small name builder,
 * then store each Method in DecoderRegistry.methods under an integer key so later calls skip the
 * lookup. Each initializer must set its table, width or key before decoding, because decode reads
 * those fields directly. Resource and v2 decode characters in pairs over a square grid of
 * characters, while Readers mixes each character through a running state held in
 * IndexedCipherState.
 */
package com.ixvaza.featureReaderConfig.api

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate

import java.lang.reflect.Method
import java.util.ArrayList

import support.DecoderRegistry
import support.IndexedCipherState
import support.PairCipherState
import o.TextTriple

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and every request carries the JSON:API media type
 * header; results come back as NetworkResponse parameterized with TextTriple and the reader model.
 */
interface ReaderUpdateApiInterface {

    /**
     * Lists readers filtered by the configurationStatus query parameter and parses the body into
     * an ArrayList of updates.
     */
    @GET("v2/readers")
    @Headers("Content-Type: application/vnd.api+json")
    suspend fun getReadersConfiguration(
        @Query("configurationStatus") status: String
    ): NetworkResponse<TextTriple, ArrayList<ReaderConfigurationUpdate>>

    /**
     * Uses the same relative path as the PATCH below, differing only in the HTTP method;
     * serialNumber fills the {serialNumber} segment.
     */
    @GET("v2/readers/{serialNumber}")
    @Headers("Content-Type: application/vnd.api+json")
    suspend fun getReaderUpdateData(
        @Path("serialNumber") serialNumber: String
    ): NetworkResponse<TextTriple, ReaderConfigurationUpdate>


    /**
     * Sends the update serialized as the request body and parses the returned reader into the same
     * model type; the body parameter is nullable in the signature.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("v2/readers/{serialNumber}")
    suspend fun updateReaderUpdateStatus(
        @Path("serialNumber") serialNumber: String,
        @Body update: ReaderConfigurationUpdate?
    ): NetworkResponse<TextTriple, ReaderConfigurationUpdate>

    /**
     * Kotlin initializes each nested object on first access to that object, so each constant is
     * built lazily and only once.
     */
    companion object {
        // Owns V2 plus the table, width and name bytes that its private decode and decodeName
        // read.
        object Resource {
            /**
             * Grid of characters indexed as row times key plus column in decode; initTable sets
             * it.
             */
            private var table: CharArray? = null
            /**
             * Passed through the reflective helper to produce key, whose code is the row length of
             * the grid.
             */
            private var tableWidth: Char = '\u0000'
            /**
             * Read only by decodeName, one byte per step after the first.
             */
            private val nameData = byteArrayOf()
            private val nameSeed: Int = 222
            /**
             * Counters that decode advances modulo 128; passState is only read in this object and
             * keeps its initial value of 1.
             */
            private var passCount: Int = 0
            private var passState: Int = 1
            private var loadCount: Int = 0
            private var loadState: Int = 1

            /**
             * JvmField exposes this as a plain static field, and init assigns it exactly once.
             */
            @JvmField
            val V2: String

            /**
             * initTable must run first because decode reads table and tableWidth; with their
             * defaults table would be null and tableWidth zero.
             */
            init {
                initTable()
                // Two encoded characters feed the pair decoder.
                val encoded = charArrayOf('\u0000', '\u0003')
                val offset = (KeyEvent.normalizeMetaState(0) + 47).toByte()
                // decode writes exactly length characters and reads encoded at every index below
                // length.
                val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2
                val result = arrayOfNulls<Any>(1)
                decode(encoded, offset, length, result)
                // intern returns the pooled String instance equal to the decoded text.
                V2 = (result[0] as String).intern()
                val step = loadCount + 123
                loadState = step % 128
                val parity = step % 2
            }

            // Rebuilds a string from pair-substituted characters with the lookup table.
            @JvmStatic
            private fun decode(encoded: CharArray, offset: Byte, length: Int, result: Array<Any?>) {
                // Works in three stages. It remaps every table character through a cached
                // reflective helper and derives key from tableWidth the same way. It then walks
                // encoded in pairs, applying an offset shift to identical characters and grid
                // lookups to distinct ones, and finally XORs every output character. The string
                // comes back through result[0] rather than a return value.
                val modCheck = 2 % 2
                // Shared scratch for the pair loop; the reflective helpers receive it, and the row
                // and column fields read below are not written anywhere else in this method.
                val state = PairCipherState()
                // Remapping writes into a new array, so table itself keeps its characters and each
                // call starts from them again.
                var source = table
                if (source != null) {
                    // passState is never written in this object, so step is 1 + 57 = 58, which is
                    // even, and the remap starts at index 0.
                    val step = passState + 57
                    passCount = step % 128
                    val size: Int
                    val mapped: CharArray
                    var position: Int
                    if (step % 2 != 0) {
                        size = source.size
                        mapped = CharArray(size)
                        position = 1
                    } else {
                        size = source.size
                        mapped = CharArray(size)
                        position = 0
                    }
                    while (position < size) {
                        val current = source[position]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(current.code)
                            // Looks up the Method cached under this integer; only the first miss
                            // pays for loadClass and the name lookup, and later calls reuse the
                            // stored entry.
                            var method: Any? = DecoderRegistry.methods.get(-575367556)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                // The three loadClass arguments are computed from platform values
                                // plus constants.
                                val owner = DecoderRegistry.loadClass(
                                    19 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    1285 - TextUtils.getTrimmedLength(""),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7695).toChar()
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // Called with start -1, count 0 and base 1, which makes decodeName
                                // return a one-character name.
                                decodeName(first, second, (second + 1).toByte().toShort(), name)
                                // Resolved as a public method taking one primitive int; invoking
                                // it with a null receiver requires it to be static, and its result
                                // is cast to Char.
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                DecoderRegistry.methods.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the helper in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // helper's own exception, and a throwable without a cause propagates
                            // unchanged.
                            throw e.cause ?: e
                        }
                        mapped[position] = mappedChar
                        position++
                    }
                    // From here on, source is the remapped copy, or stays null when table was
                    // null.
                    source = mapped
                }
                val width = tableWidth
                // Applies the same cached helper to the width; key.code is the row length used in
                // every row * key + column index below.
                val key = try {
                    val args = arrayOf<Any?>(width.code)
                    var method: Any? = DecoderRegistry.methods.get(-575367556)
                    if (method == null) {
                        val owner = DecoderRegistry.loadClass(
                            View.combineMeasuredStates(0, 0) + 18,
                            1285 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ExpandableListView.getPackedPositionType(0L) + 7695).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second, (second + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DecoderRegistry.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Odd lengths leave the last character unpaired. For length 3, pairEnd is 2,
                // decoded[2] is encoded[2] minus offset, and the pair loop covers only indexes 0
                // and 1.
                val decoded = CharArray(length)
                val pairEnd: Int
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - offset).toChar()
                } else {
                    pairEnd = length
                }
                // Lengths 0 and 1 skip the pair loop entirely.
                if (pairEnd > 1) {
                    state.position = 0
                    while (state.position < pairEnd) {
                        state.firstChar = encoded[state.position]
                        state.secondChar = encoded[state.position + 1]
                        // Identical pairs bypass the grid and are only shifted back by offset.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.position] = (state.firstChar.code - offset).toChar()
                            decoded[state.position + 1] = (state.secondChar.code - offset).toChar()
                        } else {
                            // Helper taking state and key.code in a fixed 13-argument order; its
                            // int result decides which of the three grid rules below applies.
                            val firstCell = try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = state
                                args[11] = key.code
                                args[10] = state
                                args[9] = state
                                args[8] = key.code
                                args[7] = state
                                args[6] = state
                                args[5] = key.code
                                args[4] = state
                                args[3] = state
                                args[2] = key.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = DecoderRegistry.methods.get(33825412)
                                if (method == null) {
                                    val owner = DecoderRegistry.loadClass(
                                        TextUtils.getCapsMode("", 0, 0) + 4,
                                        (KeyEvent.getMaxKeyCode() shr 16) + 1612,
                                        (65419 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                    ) as Class<*>
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first, second, second.toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                    DecoderRegistry.methods.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Three rules apply. A result equal to secondColumn asks a second
                            // helper for the first index. A shared row shifts both columns one
                            // step left with wraparound. Any other pair swaps columns between the
                            // two rows.
                            if (firstCell == state.secondColumn) {
                                // Eleven arguments in a fixed order of state and key.code; the
                                // returned int is used directly as an index into source.
                                val firstIndex = try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = state
                                    args[9] = key.code
                                    args[8] = state
                                    args[7] = key.code
                                    args[6] = key.code
                                    args[5] = state
                                    args[4] = state
                                    args[3] = key.code
                                    args[2] = key.code
                                    args[1] = state
                                    args[0] = state
                                    var method: Any? = DecoderRegistry.methods.get(1801869758)
                                    if (method == null) {
                                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        // Resolved by exact parameter types, so the argument array
                                        // above must keep this count and this order of objects and
                                        // ints.
                                        method = (DecoderRegistry.loadClass(
                                            18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                            38 - ExpandableListView.getPackedPositionType(0L),
                                            (12036 - KeyEvent.keyCodeFromString("")).toChar()
                                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        DecoderRegistry.methods.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The second character keeps its own row and column.
                                val secondIndex = state.secondRow * key.code + state.secondColumn
                                decoded[state.position] = source!![firstIndex]
                                decoded[state.position + 1] = source[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val step = passState + 21
                                passCount = step % 128
                                val parity = step % 2
                                // Adding key - 1 before the modulo moves one column left without
                                // going negative: with key 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                                state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                                val firstIndex = state.firstRow * key.code + state.firstColumn
                                val secondIndex = state.secondRow * key.code + state.secondColumn
                                decoded[state.position] = source!![firstIndex]
                                decoded[state.position + 1] = source[secondIndex]
                            } else {
                                // Each character takes the other's column within its own row; with
                                // key 5, rows 1 and 2 and columns 0 and 3, this gives indexes 8
                                // and 10.
                                val firstIndex = state.firstRow * key.code + state.secondColumn
                                val secondIndex = state.secondRow * key.code + state.firstColumn
                                decoded[state.position] = source!![firstIndex]
                                decoded[state.position + 1] = source[secondIndex]
                            }
                        }
                        // Pairs are consumed two at a time, so pairEnd is even whenever this loop
                        // runs.
                        state.position += 2
                    }
                }
                // The mask is applied to every output position, including the unpaired tail and
                // identical pairs; XOR with the same mask twice restores the input.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                // The result goes back through the caller's single-slot array, which init casts to
                // String.
                result[0] = String(decoded)
            }

            @JvmStatic
            internal fun initTable() {
                // Called first from init; with an empty table, the remap loop in decode makes no
                // passes.
                tableWidth = '\u50ba'
                table = charArrayOf()
            }

            // Builds a reflective member name from the byte data.
            @JvmStatic
            private fun decodeName(start: Byte, count: Byte, base: Short, result: Array<Any?>) {
                // Builds the name bytes by starting from a value derived from base and subtracting
                // one nameData byte per further output byte.
                val data = nameData
                // The array has 1 - 4 * count bytes and the loop stops at index -4 * count, so
                // count must be zero or negative; count 0 gives a one-byte name and count -1 a
                // five-byte name.
                val scaledCount = count * 4
                // Starting byte value: 109 minus six times base.
                var value = 109 - base * 6
                var cursor = start + 4
                val bytes = ByteArray(1 - scaledCount)
                val last = 0 - scaledCount
                var position: Int
                if (data == null) {
                    position = 0
                    value = -cursor + value
                } else {
                    position = 0
                }
                // Each pass writes the current value, then returns once position reaches last;
                // only after that check does it read nameData at the advanced cursor, so a
                // one-byte name never touches nameData.
                while (true) {
                    cursor++
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // ISO-8859-1 maps each byte to one character, so the name length equals
                        // the array size.
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    value = -data[cursor] + value
                }
            }

            /**
             * Owns READERS and repeats the Resource decoding with its own table, width and name
             * bytes; both objects share the cached helpers because the cache keys live in
             * DecoderRegistry.methods.
             */
            object v2 {
                /**
                 * Read by decode after initTable sets it.
                 */
                private var tableWidth: Char = '\u0000'
                private var table: CharArray? = null
                private val nameData = byteArrayOf()
                private val nameSeed: Int = 233
                private var passCount: Int = 0
                private var passState: Int = 1
                private var loadCount: Int = 0
                private var loadState: Int = 1

                @JvmField
                val READERS: String

                init {
                    // Must run before decode for the same reason as in Resource.
                    initTable()
                    val encoded = charArrayOf()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    // offset is subtracted from characters that decode copies without a grid
                    // lookup.
                    val offset = (112 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
                    // Sets how many characters decode writes into the result.
                    val length = (android.os.Process.myPid() shr 22) + 10
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, offset, length, result)
                    // Interned like V2.
                    READERS = (result[0] as String).intern()
                    val step = loadCount + 47
                    loadState = step % 128
                    if (step % 2 == 0) {
                        val unreachable = 34 / 0
                    }
                }

                // Rebuilds a string from pair-substituted characters with the lookup table.
                @JvmStatic
                private fun decode(encoded: CharArray, offset: Byte, length: Int, result: Array<Any?>) {
                    // Same three stages as Resource.decode, except that here the remap always
                    // starts at index 0, whatever the pass counters hold.
                    val modCheck = 2 % 2
                    val state = PairCipherState()
                    var source = table
                    if (source != null) {
                        val size = source.size
                        val mapped = CharArray(size)
                        var position = 0
                        while (position < size) {
                            val current = source[position]
                            val mappedChar = try {
                                val args = arrayOf<Any?>(current.code)
                                // Shares cache key -575367556 with Resource, so whichever object
                                // decodes first resolves the helper and the other reuses it.
                                var method: Any? = DecoderRegistry.methods.get(-575367556)
                                if (method == null) {
                                    val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 18
                                    val second = 1285 - View.combineMeasuredStates(0, 0)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val owner = DecoderRegistry.loadClass(
                                        first,
                                        second,
                                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 7694).toChar()
                                    ) as Class<*>
                                    val nameStart: Byte = 0
                                    val nameCount = nameStart
                                    val name = arrayOfNulls<Any>(1)
                                    // Called with start 0, count 0 and base -1, so the name is one
                                    // byte long and nameData is not read.
                                    decodeName(nameStart.toInt(), nameCount.toShort(), (nameCount - 1).toByte().toInt(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    DecoderRegistry.methods.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = mappedChar
                            position++
                            val step = passState + 25
                            passCount = step % 128
                            val parity = step % 2
                        }
                        source = mapped
                    }
                    val width = tableWidth
                    val key = try {
                        val args = arrayOf<Any?>(width.code)
                        // Applies the same single-int helper to tableWidth; its code becomes the
                        // grid row length.
                        var method: Any? = DecoderRegistry.methods.get(-575367556)
                        if (method == null) {
                            val first = 18 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = DecoderRegistry.loadClass(
                                first,
                                1286 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (7695 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameCount = nameStart
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameCount.toShort(), (nameCount - 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DecoderRegistry.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val decoded = CharArray(length)
                    val pairEnd: Int
                    // Same odd-length handling as in Resource: the last character is shifted by
                    // offset alone.
                    if (length % 2 != 0) {
                        pairEnd = length - 1
                        decoded[pairEnd] = (encoded[pairEnd].code - offset).toChar()
                    } else {
                        pairEnd = length
                    }
                    if (pairEnd > 1) {
                        state.position = 0
                        while (state.position < pairEnd) {
                            state.firstChar = encoded[state.position]
                            state.secondChar = encoded[state.position + 1]
                            // Equal characters are shifted by offset without consulting the grid.
                            if (state.firstChar == state.secondChar) {
                                decoded[state.position] = (state.firstChar.code - offset).toChar()
                                decoded[state.position + 1] = (state.secondChar.code - offset).toChar()
                            } else {
                                val firstCell = try {
                                    val args = arrayOfNulls<Any>(13)
                                    args[12] = state
                                    args[11] = key.code
                                    args[10] = state
                                    args[9] = state
                                    args[8] = key.code
                                    args[7] = state
                                    args[6] = state
                                    args[5] = key.code
                                    args[4] = state
                                    args[3] = state
                                    args[2] = key.code
                                    args[1] = state
                                    args[0] = state
                                    var method: Any? = DecoderRegistry.methods.get(33825412)
                                    if (method == null) {
                                        val owner = DecoderRegistry.loadClass(
                                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                            TextUtils.indexOf("", '0', 0) + 1613,
                                            (65419 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                        ) as Class<*>
                                        // nameSeed is 233, and 233 and 7 is 1, so decodeName
                                        // receives start 1, count 0 and base -1 and still returns
                                        // a one-byte name.
                                        val nameStart = (nameSeed and 7).toByte()
                                        val nameCount = (nameStart - 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(nameStart.toInt(), nameCount.toShort(), (nameCount - 1).toByte().toInt(), name)
                                        method = owner.getMethod(name[0] as String, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        DecoderRegistry.methods.put(33825412, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Same three-way choice as in Resource: helper index, same-row
                                // shift or column swap.
                                if (firstCell == state.secondColumn) {
                                    val firstIndex = try {
                                        val args = arrayOfNulls<Any>(11)
                                        args[10] = state
                                        args[9] = key.code
                                        args[8] = state
                                        args[7] = key.code
                                        args[6] = key.code
                                        args[5] = state
                                        args[4] = state
                                        args[3] = key.code
                                        args[2] = key.code
                                        args[1] = state
                                        args[0] = state
                                        var method: Any? = DecoderRegistry.methods.get(1801869758)
                                        if (method == null) {
                                            // Shares cache key 1801869758 with Resource; the
                                            // resolved Method must accept the eleven arguments in
                                            // this exact order.
                                            method = (DecoderRegistry.loadClass(
                                                17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                                38 - View.resolveSize(0, 0),
                                                (KeyEvent.keyCodeFromString("") + 12036).toChar()
                                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                                Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                            DecoderRegistry.methods.put(1801869758, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    val secondIndex = state.secondRow * key.code + state.secondColumn
                                    decoded[state.position] = source!![firstIndex]
                                    decoded[state.position + 1] = source[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    val step = passCount + 73
                                    passState = step % 128
                                    val parity = step % 2
                                    // Wraps leftward: with key 4, column 0 becomes 3.
                                    state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                                    state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                                    val firstIndex = state.firstRow * key.code + state.firstColumn
                                    val secondIndex = state.secondRow * key.code + state.secondColumn
                                    decoded[state.position] = source!![firstIndex]
                                    decoded[state.position + 1] = source[secondIndex]
                                } else {
                                    // Swaps the columns between the two rows.
                                    val firstIndex = state.firstRow * key.code + state.secondColumn
                                    val secondIndex = state.secondRow * key.code + state.firstColumn
                                    decoded[state.position] = source!![firstIndex]
                                    decoded[state.position + 1] = source[secondIndex]
                                }
                            }
                            state.position += 2
                        }
                    }
                    // The final mask matches the one in Resource, so both objects finish their
                    // output the same way after the grid step.
                    for (index in 0 until length) {
                        decoded[index] = (decoded[index].code xor 0x359a).toChar()
                    }
                    result[0] = String(decoded)
                }

                @JvmStatic
                internal fun initTable() {
                    // Uses a different width character from Resource, so the two objects derive
                    // different keys through the same helper.
                    tableWidth = '\u50bb'
                    table = charArrayOf()
                }

                // Builds a reflective member name from the byte data.
                @JvmStatic
                private fun decodeName(start: Int, count: Short, base: Int, result: Array<Any?>) {
                    // Callers pass start 0 or 1, count 0 and base -1, giving a one-byte array.
                    val data = nameData
                    var cursor = base + 4
                    // The array has 1 - 2 * count bytes and the stop index is -2 * count, so count
                    // must not be positive.
                    val scaledCount = count * 2
                    // Starting byte: six times start plus 103.
                    var value = start * 6 + 103
                    val bytes = ByteArray(1 - scaledCount)
                    val last = 0 - scaledCount
                    var position: Int
                    if (data == null) {
                        value += -cursor
                        position = 0
                    } else {
                        position = 0
                    }
                    // Each pass writes a byte, checks for the last index, and only then reads the
                    // next data byte at cursor.
                    while (true) {
                        bytes[position] = value.toByte()
                        cursor++
                        if (position == last) {
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        val next = data[cursor]
                        position++
                        value += -next
                    }
                }

                /**
                 * Owns ID and CONFIGURATION_STATUS and decodes them with a running-state scheme
                 * instead of the pair grid.
                 */
                object Readers {
                    /**
                     * Combined with a fixed constant into the XOR mask applied to every mixed
                     * value; it stays 0 until initKey runs.
                     */
                    private var cipherKey: Long = 0L
                    private val nameData = byteArrayOf()
                    private val nameSeed: Int = 84
                    private var passCount: Int = 0
                    private var passState: Int = 1
                    private var loadCount: Int = 0
                    private var loadState: Int = 1

                    @JvmField
                    val ID: String

                    @JvmField
                    val CONFIGURATION_STATUS: String

                    init {
                        // initKey has to precede both decode calls, since every value is XORed
                        // with cipherKey.
                        initKey()
                        // The seed becomes state.key, the starting key that the mixing helper
                        // reaches through state.
                        val idSeed = TextUtils.indexOf("", "", 0, 0) + 64811
                        val idEncoded = charArrayOf()
                        val idResult = arrayOfNulls<Any>(1)
                        decode(idSeed, idEncoded, idResult)
                        ID = (idResult[0] as String).intern()
                        // A second seed, so the same decode routine yields a different string.
                        val statusSeed = 29947 - ExpandableListView.getPackedPositionGroup(0L)
                        val statusEncoded = charArrayOf()
                        val statusResult = arrayOfNulls<Any>(1)
                        decode(statusSeed, statusEncoded, statusResult)
                        CONFIGURATION_STATUS = (statusResult[0] as String).intern()
                        val step = loadCount + 17
                        loadState = step % 128
                        val parity = step % 2
                    }

                    // Rebuilds a string by mixing each character with the running key.
                    @JvmStatic
                    private fun decode(seed: Int, encoded: CharArray, result: Array<Any?>) {
                        // Works in two passes. The first turns each encoded character into a
                        // 64-bit value through the mixing helper and the XOR mask, and the second
                        // narrows each value to a character. state.index is the loop counter for
                        // both passes, yet nothing in this method increments it, so each pass ends
                        // only when the advancing helper moves it.
                        val modCheck = 2 % 2
                        val state = IndexedCipherState()
                        state.key = seed
                        // An empty encoded array makes both loops exit at their first check.
                        val length = encoded.size
                        val values = LongArray(length)
                        state.index = 0
                        val step = passState + 65
                        passCount = step % 128
                        val parity = step % 2
                        while (true) {
                            // The first pass is finished; the shared index is reset and conversion
                            // of values to characters begins.
                            if (state.index >= encoded.size) {
                                val decoded = CharArray(length)
                                state.index = 0
                                while (true) {
                                    if (state.index >= encoded.size) {
                                        // The result goes back through result[0] for the caller to
                                        // cast.
                                        result[0] = String(decoded)
                                        return
                                    }
                                    val innerStep = passCount + 41
                                    passState = innerStep % 128
                                    if (innerStep % 2 == 0) {
                                        decoded[state.index] = values[state.index].toInt().toChar()
                                        try {
                                            val args = arrayOf<Any?>(state, state)
                                            var method: Any? = DecoderRegistry.methods.get(-1484494165)
                                            if (method == null) {
                                                val owner = DecoderRegistry.loadClass(
                                                    4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                                    1599 - ImageFormat.getBitsPerPixel(0),
                                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                                ) as Class<*>
                                                val nameStart: Byte = 0
                                                val nameCount = (nameStart + 1).toByte()
                                                val name = arrayOfNulls<Any>(1)
                                                decodeName(nameStart.toShort(), nameCount.toShort(), (nameCount - 1).toByte().toShort(), name)
                                                method = owner.getMethod(name[0] as String, Any::class.java,
                                                    Any::class.java)
                                                DecoderRegistry.methods.put(-1484494165, method)
                                            }
                                            (method as Method).invoke(null, *args)
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        throw NullPointerException()
                                    }
                                    // toInt keeps the low 32 bits and toChar the low 16, so a
                                    // value of 0x10041 becomes the character with code 0x41.
                                    decoded[state.index] = values[state.index].toInt().toChar()
                                    try {
                                        // Same advancing helper as in the first pass; the loop
                                        // only progresses if this call changes state.index.
                                        val args = arrayOf<Any?>(state, state)
                                        var method: Any? = DecoderRegistry.methods.get(-1484494165)
                                        if (method == null) {
                                            val scrollFriction = ViewConfiguration.getScrollFriction()
                                            val owner = DecoderRegistry.loadClass(
                                                (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 3,
                                                TextUtils.indexOf("", '0') + 1601,
                                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                            ) as Class<*>
                                            val nameStart: Byte = 0
                                            val nameCount = (nameStart + 1).toByte()
                                            val name = arrayOfNulls<Any>(1)
                                            decodeName(nameStart.toShort(), nameCount.toShort(), (nameCount - 1).toByte().toShort(), name)
                                            method = owner.getMethod(name[0] as String, Any::class.java,
                                                Any::class.java)
                                            DecoderRegistry.methods.put(-1484494165, method)
                                        }
                                        (method as Method).invoke(null, *args)
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                }
                            }
                            // index is captured before the helpers run, so each value lands at the
                            // position of the character being mixed even if state.index changes
                            // during the calls.
                            val index = state.index
                            val current = encoded[state.index]
                            val mixed = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = state
                                args[1] = state
                                // The mixing helper receives the character code and state twice
                                // and returns a Long.
                                args[0] = current.code
                                var method: Any? = DecoderRegistry.methods.get(-524510709)
                                if (method == null) {
                                    val first = 4 - Color.alpha(0)
                                    val second = 1439 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val owner = DecoderRegistry.loadClass(
                                        first,
                                        second,
                                        (1 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toChar()
                                    ) as Class<*>
                                    val nameStart: Byte = 0
                                    val nameCount = nameStart
                                    val name = arrayOfNulls<Any>(1)
                                    // All three name arguments are 0, so the name is a single byte
                                    // and nameData is not read.
                                    decodeName(nameStart.toShort(), nameCount.toShort(), nameCount.toShort(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java)
                                    DecoderRegistry.methods.put(-524510709, method)
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // With cipherKey still 0, the mask would be the constant alone, so
                            // skipping initKey would change every output character.
                            values[index] = mixed xor (cipherKey xor 0x59298fe33e296edfL)
                            // Advancing helper, resolved once under key -1484494165 and shared
                            // with the second pass.
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = DecoderRegistry.methods.get(-1484494165)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val owner = DecoderRegistry.loadClass(
                                        5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 1599,
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val nameStart: Byte = 0
                                    val nameCount = (nameStart + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameStart.toShort(), nameCount.toShort(), (nameCount - 1).toByte().toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    DecoderRegistry.methods.put(-1484494165, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }

                    @JvmStatic
                    internal fun initKey() {
                        // Fixed key that decode XORs with its own constant to form the mask.
                        cipherKey = -5360332890404807276L
                    }

                    // Builds a reflective member name from the byte data.
                    @JvmStatic
                    private fun decodeName(start: Short, count: Short, base: Short, result: Array<Any?>) {
                        // Callers pass start 0 and base 0, so last is 0, the array holds one byte
                        // and the loop returns before indexing nameData.
                        val data = nameData
                        // Starting byte: twice count plus 100.
                        var value = count * 2 + 100
                        val last = base * 2
                        // cursor begins at 3 minus twice start and advances before each data read.
                        var cursor = 3 - start * 2
                        val bytes = ByteArray(last + 1)
                        var position: Int
                        if (data == null) {
                            position = 0
                            value = -cursor + value
                        } else {
                            position = 0
                        }
                        while (true) {
                            cursor++
                            bytes[position] = value.toByte()
                            val nextPosition = position + 1
                            // Returns after writing index last, which is twice base.
                            if (position == last) {
                                result[0] = String(bytes, Charsets.ISO_8859_1)
                                return
                            }
                            val next = data[cursor]
                            position = nextPosition
                            value = -next + value
                        }
                    }
                }
            }
        }
    }
}
