/*
 * Supplies a log callback that builds its message text at run time and writes it to the given log
 * element. logMessage asks decodeChars for the text. decodeChars maps a character table through
 * cached reflective methods, gets a shift from keySeed, then walks the input in reverse,
 * subtracting the shift from each table lookup. decodeBytes supplies the names for two of the
 * reflective method lookups. initDecoder sets the companion state during class initialization, and
 * every decode reads it.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ReflectionCache
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import java.lang.reflect.Method

internal class ContinueWithOnlineResultLogMessage : getGCoreServiceId(1), Function1<LogElement, Any> {
    
    override fun invoke(element: LogElement): Any {
        logMessage(element)
        return Unit
    }


    companion object {
        private var decodeFromChars = false
        private var alphabet: CharArray = CharArray(0)
        private var decodeFromBytes = false
        /**
         * Value passed to the reflective shift method; its result is subtracted from every
         * looked-up character.
         */
        private var keySeed = -5209012
        private val decodeBytesTable = ByteArray(0)
        /**
         * Runs after the field initializers above and before instance below, because companion
         * initializers execute in declaration order.
         */
        init {
            initDecoder()
        }

        val instance = ContinueWithOnlineResultLogMessage()

        /**
         * Sets both flags true, so decodeChars always takes its byte-array branch.
         */
        private fun initDecoder() {
            alphabet = CharArray(0)
            decodeFromChars = true
            keySeed = -5209012
            decodeFromBytes = true
        }

        /**
         * Writes its result into out[0]. The flags choose which one of bytes, chars or indices is
         * read, and offset shifts each input value into a table index.
         */
        private fun decodeChars(
            offset: Int,
            bytes: ByteArray,
            chars: CharArray?,
            indices: IntArray?,
            out: Array<Any?>
        ) {
            try {
                val state = DecodeState()
                // Maps into a new array rather than altering alphabet, so the shared table is
                // unchanged between calls.
                var table = alphabet
                // Each table entry is mapped through a method loaded by reflection
                val copy = CharArray(table.size)
                for (index in table.indices) {
                    // Lookups are cached by integer key, so each class and method is resolved only
                    // on first use.
                    var mapMethod = ReflectionCache.methods.get(398342046)
                    if (mapMethod == null) {
                        mapMethod = (ReflectionCache.loadClass(10, 74, 31282.toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(398342046, mapMethod)
                    }
                    copy[index] = (mapMethod as Method).invoke(null, table[index].code) as Char
                }
                table = copy
                var shiftMethod = ReflectionCache.methods.get(-648424628)
                if (shiftMethod == null) {
                    val owner = ReflectionCache.loadClass(4, 1435, 0.toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, -1, 0, name)
                    shiftMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, shiftMethod)
                }
                val intValue = (shiftMethod as Method).invoke(null, keySeed) as Int
                if (decodeFromBytes) {
                    state.length = bytes.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Reads the input in reverse: with length 3, index 0 takes bytes[2] and
                        // index 2 takes bytes[0]. Each byte plus offset indexes the table.
                        result[state.index] = (table[bytes[(state.length - 1) - state.index] + offset].code - intValue).toChar()
                        // Advances state.index through a method loaded by reflection
                        var stepMethod = ReflectionCache.methods.get(-1829869348)
                        if (stepMethod == null) {
                            val owner = ReflectionCache.loadClass(4, 1489, 0.toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(1, -1, 0, name)
                            stepMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    out[0] = String(result)
                    return
                }
                // Same scheme for char input, except the offset is subtracted from each char code
                // instead of added.
                if (decodeFromChars) {
                    val source = chars!!
                    state.length = source.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] = (table[source[(state.length - 1) - state.index].code - offset].code - intValue).toChar()
                        var stepMethod = ReflectionCache.methods.get(-1829869348)
                        if (stepMethod == null) {
                            val owner = ReflectionCache.loadClass(4, 1489, 0.toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(1, -1, 0, name)
                            stepMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    out[0] = String(result)
                    return
                }
                // Used when neither flag is set; unlike the other branches, it advances index
                // directly.
                val arr = indices!!
                state.length = arr.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table[arr[(state.length - 1) - state.index] - offset].code - intValue).toChar()
                    state.index += 1
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown when present to surface the original exception.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a byte string into out[0], where each next byte is the previous one minus the
         * next table entry.
         */
        private fun decodeBytes(
            start: Byte,
            position: Short,
            count: Int,
            out: Array<Any?>
        ) {
            // Start 0 gives a first byte of 101 and start 1 gives 99; position -1 puts cursor at
            // 3.
            var value = (101 - start * 2)
            var cursor = (position + 4)
            val table = decodeBytesTable
            // Count 0 gives last 0, so the loop writes only the starting byte and never reads the
            // table.
            val last = (count * 2)
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = (value).toByte()
                if (index != last) {
                    cursor++
                    index ++
                    value += (-table[cursor])
                    continue
                }
                break
            }
            // ISO-8859-1 maps each byte to one char, so the string has last + 1 characters.
            out[0] = String(result, Charsets.ISO_8859_1)
        }

        private fun logMessage(element: LogElement) {
            val out = arrayOfNulls<Any>(1)
            
            // Only the byte branch runs, so the null chars and indices arguments are never
            // dereferenced.
            decodeChars(127, ByteArray(0), null, null, out)
                // Interns the text before logging, so repeated messages share one String instance.
                element.log((out[0] as String).intern())

        }
    }

}
