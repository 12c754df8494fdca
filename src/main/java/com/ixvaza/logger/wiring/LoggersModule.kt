/*
 * Registers two Koin singletons: a SimpleLogger backed by an empty LoggerWrapper, and a
 * LogContextFactory built around a Logger looked up by a string qualifier. That qualifier name is
 * not stored as plain text; decodeString rebuilds it at runtime from an encoded char array, a
 * cipher table and a width value. It does this by calling decoder methods that it finds by
 * reflection through DecoderRuntime and caches by integer key, and decodeMethodName supplies their
 * names. The file-level counters change as the code runs, but the decoded text never depends on
 * them.
 */
package com.ixvaza.logger.wiring

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.logger.Logger
import com.ixvaza.logger.LoggerWrapper
import com.ixvaza.logger.SimpleLogger
import com.ixvaza.logger.context.LogContextFactory
import java.lang.reflect.Method
import o.DecoderRuntime
import support.PairCipherState
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val loggersWiringModule = module {
    // The wrapper is created with no inner loggers.
    single<SimpleLogger> { LoggerWrapper(emptyList()) }
    single<LogContextFactory> {
        val invokeCounter = invokeCounterB + 41
        invokeCounterA = invokeCounter % 128
        val invokeParity = invokeCounter % 2
        // The qualifier name is kept encrypted and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            (TextUtils.indexOf("", "", 0, 0) + 50).toByte(),
            TextUtils.indexOf("", "", 0) + 10,
            decoded
        )
        // decodeString hands its result back through slot 0 rather than a return value, and the
        // string is interned before it becomes the qualifier.
        val qualifierName = (decoded[0] as String).intern()
        // The Logger is resolved from Koin under the decoded name, so a Logger with that
        // StringQualifier must be in the loaded modules, or resolution fails.
        val factory = LogContextFactory(get<Logger>(StringQualifier(qualifierName)))
        val counter = invokeCounterB + 87
        invokeCounterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        if (invokeParity != 0) {
            val unused = 80 / 0
        }
        factory
    }
}

/**
 * decodeMethodName subtracts these entries one by one to form each character after the first.
 */
private val methodNameBytes: ByteArray? = byteArrayOf()
/**
 * It is masked with 5 to form the seed and lengths handed to decodeMethodName.
 */
private val methodNameSeed = 19
/**
 * The two decode counters are updated only from each other, modulo 128.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
private var invokeCounterA = 0
/**
 * It starts at 87 because invokeCounterA is still 0 when this initialiser runs.
 */
private var invokeCounterB = (invokeCounterA + 87) % 128
/**
 * Its char code goes through the reflected decoder to give the table width used for the row and
 * column arithmetic in decodeString.
 */
private var encodedWidth = '\u50bb'
/**
 * Each entry goes through the same decoder to build the lookup table, and a null table skips that
 * step.
 */
private var cipherTable: CharArray? = charArrayOf()

// Reverses the pair substitution over the cipher table, then removes the XOR mask
private fun decodeString(encoded: CharArray, offset: Byte, length: Int, result: Array<Any?>) {
    // The reflected pair lookups receive this object, and the branches below read its index,
    // characters and row and column fields.
    val state = PairCipherState()
    var table = cipherTable
    // When the table is present, every char is mapped through the reflected decoder into a new
    // array, which then replaces table for the lookups below.
    if (table != null) {
        val tableSize = table.size
        val decodedTable = CharArray(tableSize)
        var i = 0
        while (i < tableSize) {
            val c = table[i]
            val decodedChar = try {
                val args = arrayOf<Any?>(c.code)
                // Methods are fetched from DecoderRuntime.methodCache by integer key; on a miss,
                // the class is loaded, the name is decoded and the method is stored under that
                // key.
                var method = DecoderRuntime.methodCache.get(-575367556)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    // Each platform call gets zero inputs, and only its sign is kept. A child
                    // packed position has its top bit set, so it is negative and the second
                    // argument becomes 1285, while the other two give 18 and char 7695.
                    val decoderClass = DecoderRuntime.loadClass(
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 18,
                        1284 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1),
                        ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 7695).toChar()
                    ) as Class<*>
                    // 19 and 5 is 1, so the seed is 1 and both length arguments are 0. That makes
                    // decodeMethodName return a one-character name without reading
                    // methodNameBytes.
                    val nameSeed = (methodNameSeed and 5).toByte()
                    val nameLength = (nameSeed - 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toShort(), nameLength.toShort(), nameLength, nameHolder)
                    // The method is looked up as a public one taking a single int, and it is
                    // invoked statically with a null receiver.
                    method = decoderClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    DecoderRuntime.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (error: Throwable) {
                // Reflection wraps anything the decoder throws, so the cause is rethrown when
                // present, surfacing the decoder's own exception.
                throw error.cause ?: error
            }
            decodedTable[i] = decodedChar
            i++
            val counter = decodeCounterA + 29
            decodeCounterB = counter % 128
        }
        val counter = decodeCounterB + 63
        decodeCounterA = counter % 128
        // From here on, table refers to the decoded copy, and cipherTable itself is left
        // unchanged.
        table = decodedTable
    }
    // It shares the cache key used in the table loop, so whichever path fills the cache first
    // supplies the method for both. width.code is the column count, so a cell index is row * width
    // + column.
    val width = try {
        val args = arrayOf<Any?>(encodedWidth.code)
        var method = DecoderRuntime.methodCache.get(-575367556)
        if (method == null) {
            val decoderClass = DecoderRuntime.loadClass(
                18 - Color.red(0),
                1284 - MotionEvent.axisFromString(""),
                (View.resolveSizeAndState(0, 0, 0) + 7695).toChar()
            ) as Class<*>
            val nameSeed = (methodNameSeed and 5).toByte()
            val nameLength = (nameSeed - 1).toByte()
            val nameHolder = arrayOfNulls<Any>(1)
            decodeMethodName(nameSeed.toShort(), nameLength.toShort(), nameLength, nameHolder)
            method = decoderClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
            DecoderRuntime.methodCache.put(-575367556, method)
        }
        (method as Method).invoke(null, *args) as Char
    } catch (error: Throwable) {
        throw error.cause ?: error
    }
    val output = CharArray(length)
    val pairedLength: Int
    // An odd length leaves a final unpaired char, which is only shifted back by offset; for length
    // 5, pairs 0-1 and 2-3 go through the table and index 4 is just shifted.
    if (length % 2 != 0) {
        pairedLength = length - 1
        output[pairedLength] = (encoded[pairedLength].code - offset).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.first = encoded[state.index]
            state.second = encoded[state.index + 1]
            // Two equal chars skip the table, and each is just shifted down by offset.
            if (state.first == state.second) {
                output[state.index] = (state.first.code - offset).toChar()
                output[state.index + 1] = (state.second.code - offset).toChar()
            } else {
                // For differing chars, the state and width go to a reflected call whose result is
                // compared with state.secondColumn.
                val column = try {
                    val args = arrayOf<Any?>(
                        state, state, width.code, state, state, width.code, state,
                        state, width.code, state, state, width.code, state
                    )
                    // This method has its own cache key, distinct from the single-char decoder's.
                    var method = DecoderRuntime.methodCache.get(33825412)
                    if (method == null) {
                        val classIndex = View.MeasureSpec.getSize(0) + 4
                        val classOffset = 1612 - KeyEvent.getDeadChar(0, 0)
                        val uptime = SystemClock.uptimeMillis()
                        val decoderClass = DecoderRuntime.loadClass(
                            classIndex,
                            classOffset,
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 65418).toChar()
                        ) as Class<*>
                        // Seed, count and step are all 0, so again a one-character name is built
                        // without reading methodNameBytes.
                        val nameSeed: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameSeed.toShort(), nameSeed, nameHolder)
                        method = decoderClass.getMethod(
                            nameHolder[0] as String, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        DecoderRuntime.methodCache.put(33825412, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                // Three cases follow. A column match takes the first index from a further
                // reflected call and keeps the second cell. A shared row shifts both columns one
                // to the left with wrap-around. Otherwise, the two chars swap columns and each
                // keeps its own row.
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        val args = arrayOf<Any?>(
                            state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        )
                        var method = DecoderRuntime.methodCache.get(1801869758)
                        if (method == null) {
                            val classIndex = 17 - TextUtils.getCapsMode("", 0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (DecoderRuntime.loadClass(
                                classIndex,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 37,
                                (ExpandableListView.getPackedPositionGroup(0L) + 12036).toChar()
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                            )
                            DecoderRuntime.methodCache.put(1801869758, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    // The second output keeps the second char's own cell.
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    output[state.index] = table!![firstIndex]
                    output[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Adding width - 1 before the modulo moves one column left without going
                    // negative: with width 5, column 0 becomes (0 + 4) % 5 = 4.
                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                    val firstIndex = state.firstRow * width.code + state.firstColumn
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    output[state.index] = table!![firstIndex]
                    output[state.index + 1] = table[secondIndex]
                } else {
                    // Each output takes its own row and the other char's column; rows 1 and 3 with
                    // columns 2 and 0 and width 5 give cells 1*5+0 = 5 and 3*5+2 = 17.
                    val firstIndex = state.firstRow * width.code + state.secondColumn
                    val secondIndex = state.secondRow * width.code + state.firstColumn
                    output[state.index] = table!![firstIndex]
                    output[state.index + 1] = table[secondIndex]
                }
            }
            state.index += 2
        }
    }
    // The XOR runs last over every char, including equal pairs and an odd trailing char, after all
    // offset and table steps.
    for (i in 0 until length) {
        val counter = decodeCounterB + 89
        decodeCounterA = counter % 128
        output[i] = (output[i].code xor 0x359a).toChar()
    }
    // The caller reads slot 0 and casts it to String.
    result[0] = String(output)
}

// Builds the name of a reflective decoder method from the method name bytes
private fun decodeMethodName(seed: Short, count: Short, step: Byte, result: Array<Any?>) {
    // value starts at 109 - 6 * seed and becomes the first byte. Each later byte is the previous
    // one minus the next entry of methodNameBytes.
    var value = 109 - seed * 6
    // position is incremented before each byte, so the first entry read is methodNameBytes[4 - 4 *
    // step]; step 0 reads index 4 first.
    var position = 3 - step * 4
    val source = methodNameBytes
    // The name has count * 3 + 1 bytes, so count 0 yields a single byte and returns before any
    // entry is read.
    val lastIndex = count * 3
    val bytes = ByteArray(lastIndex + 1)
    var index: Int
    if (source == null) {
        // When source is null, value is lowered by lastIndex before the loop.
        value += -lastIndex
        index = 0
    } else {
        index = 0
    }
    while (true) {
        position++
        bytes[index] = value.toByte()
        val next = index + 1
        // The byte at lastIndex is written before this check, so the array is full when the loop
        // ends.
        if (index == lastIndex) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so every byte
            // turns into exactly one char.
            result[0] = String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
            return
        }
        // The source bytes are signed, so each step can raise or lower the next character.
        value += -source!![position]
        index = next
    }
}
