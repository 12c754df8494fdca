/*
 * Writes a reader error to the reader's log context, prefixed by text built at runtime. invoke
 * calls logError, which builds the prefix with decodeChars and appends the error's string form.
 * decodeChars maps each input index through a character table and subtracts a key fetched through
 * a reflectively loaded method. It reads its input from the last element to the first. Each
 * reflective method is looked up once and stored in ReflectionCache.methodCache under a fixed
 * integer key, so later calls skip the lookup. The counters live in the companion object, so all
 * instances and calls share them.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.CharDecodeState
import support.ReflectionCache
import support.LambdaBase as getGCoreServiceId

private const val encodedLength = 160

/**
 * Log action for reader error events.
 */
internal class ReaderErrorLogAction(private val reader: MposReader) : getGCoreServiceId(1), Function1<ReaderError, Unit> {

    override fun invoke(error: ReaderError) {
        // Control-flow counters; an unexpected parity aborts the call.
        val step = callCounter + 103
        // Each counter update keeps its value in 0..127, and each update reads one counter of the
        // pair and writes the other.
        callMirror = step % 128
        val parity = step % 2
        logError(error)
        if (parity == 0) {
            63 / parity
        }
        val nextStep = callCounter + 109
        callMirror = nextStep % 128
        // Throws when callCounter is odd, after logError has already written its entry. Starting
        // from callCounter 0, step 103 sets callMirror to 103, logError makes callCounter
        // (103+113)%128 = 88, and 88+109 = 197 is odd, so the call ends normally.
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun logError(error: ReaderError) {
        // The log context is read from the reader on every call rather than kept in this object.
        val element: LogElement = reader.logContext
        val builder = StringBuilder()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The sign of the thread CPU time picks the table offset. A time of 42 ms gives sign 1 and
        // offset 127, exactly -1 gives 128, and anything below -1 gives 129.
        val offset = 128 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val bytes = byteArrayOf()
        // decodeFromBytes starts true and nothing here clears it, so decodeChars takes the byte
        // path, and the null chars and ints arguments are never dereferenced.
        val prefix = decodeChars(offset, bytes, null, null)
        // The cast to java.lang.String exposes intern, which returns the pooled instance of the
        // prefix. StringBuilder.append(Any) then adds the error through its toString.
        element.log(builder.append((prefix as java.lang.String).intern()).append(error).toString())
        val step = callMirror + 113
        // invoke reads callCounter again right after this returns, so the value written here
        // decides whether invoke throws.
        callCounter = step % 128
    }

    private companion object {
        /**
         * decodeName subtracts successive entries of this table from its running byte value.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        private var decodeCounter: Int = 0

        private var decodeMirror: Int = 1

        private var callCounter: Int = 0

        private var callMirror: Int = 1

        /**
         * decodeChars passes each character through a reflective int-to-char mapping before
         * indexing into it. The mapped copy is local, so this array itself is left unchanged.
         */
        private var encodedChars: CharArray? = charArrayOf()

        private var decodeFromChars: Boolean = true

        /**
         * Not used directly: it goes through a reflective method, and the result is subtracted
         * from every decoded character.
         */
        private var xorKey: Int = -5208680

        private var decodeFromBytes: Boolean = true

        /**
         * Decodes an obfuscated string from a reversed index sequence into the character table,
         * shifted by [offset] and a key resolved through a cached reflective method.
         */
        private fun decodeChars(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            val state = CharDecodeState()
            var table = encodedChars
            // Both branches below fill the same cache key, 398342046, so whichever branch resolves
            // the method first stores it for the other.
            if (table != null) {
                val step = decodeCounter + 39
                decodeMirror = step % 128
                val length = table.size
                val decoded = CharArray(length)
                var i = 0
                while (i < length) {
                    val inner = decodeMirror + 3
                    decodeCounter = inner % 128
                    if (inner % 2 != 0) {
                        val c = table[i]
                        val charValue = try {
                            var method = ReflectionCache.methodCache[398342046]
                            if (method == null) {
                                // Platform values shifted right by 16 are 0 for anything below
                                // 65536, so, for example, a fading edge length of 12 gives a first
                                // argument of 10.
                                method = (ReflectionCache.loadClass(10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        74 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        (Drawable.resolveOpacity(0, 0) + 31282).toChar()) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[398342046] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Rethrowing the cause makes an exception raised inside the invoked
                            // method surface as itself, rather than wrapped in
                            // InvocationTargetException.
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                        continue
                    }
                    val c = table[i]
                    val charValue = try {
                        var method = ReflectionCache.methodCache[398342046]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // classId is 10 when the maximum volume is positive, 11 when it is
                            // zero, and 12 when it is negative.
                            val classId = 11 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val classSlot = 74 - ExpandableListView.getPackedPositionType(0L)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(classId, classSlot,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 31281).toChar()) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[398342046] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    i++
                }
                table = decoded
            }
            val key = xorKey
            val keyValue = try {
                var method = ReflectionCache.methodCache[-648424628]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            Drawable.resolveOpacity(0, 0) + 1435, KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                    // Every decodeName call in this file passes second 0, so last is 0 and the
                    // name is the single starting byte; nameTable is never read.
                    method = owner.getMethod(decodeName(1, 0, -1), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Output position i takes bytes[length-1-i], so the result comes out reversed.
                    // Bytes are signed, and the offset lifts them into table range: with offset
                    // 128, byte -128 reads table[0] and byte -1 reads table[127].
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                    // The loop body changes state.index only through this call, which receives
                    // state as both arguments.
                    try {
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(4 - TextUtils.getTrimmedLength(""), 1489 - Color.red(0),
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar()) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            if (decodeFromChars) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // On the char path the input code is shifted down by the offset instead. With
                    // offset 127, char code 130 reads table[3].
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                    1489 - TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // This path is reached only when both flags are false, which requires ints to be
            // non-null. It is the only path that advances state.index directly.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            val step = decodeMirror + 103
            decodeCounter = step % 128
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - keyValue).toChar()
                state.index++
            }
            return String(decoded)
        }

        /**
         * Rebuilds the name of a reflectively called method from [nameTable].
         */
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The output is second*3+1 bytes long. The first byte is first*2+99, and each later
            // byte subtracts the next table entry from the previous byte, starting at index
            // third+5, because tableIndex is incremented before every write.
            var value = first * 2 + 99
            var tableIndex = third + 4
            val last = second * 3
            val table = nameTable
            val out = ByteArray(last + 1)
            var outIndex = -1
            if (table == null) {
                // With a null table the start value becomes last minus value. The loop can still
                // finish only if last is 0, since any further step dereferences the table.
                value = -value + last
                outIndex = -1
            }
            while (true) {
                tableIndex++
                outIndex++
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // ISO_8859_1 turns each byte into the char with the same unsigned value, so
                    // the name has exactly last+1 characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -table!![tableIndex] + value
            }
        }
    }
}
