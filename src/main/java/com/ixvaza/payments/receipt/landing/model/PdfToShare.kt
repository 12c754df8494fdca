/*
 * Holds a sharing type with a file and gives it a text form made of three decoded string pieces
 * placed around the type and the file. toString gets each piece by calling decrypt with a one-slot
 * output array, then appends the interned result. decrypt runs one loop step per character over a
 * shared CipherState. It gets four helper methods through ReflectiveLoader and keeps each Method
 * in methodCache under a fixed integer key, so later calls reuse it. decodeName builds the
 * reflected method names from NAME_DATA.
 */
package com.ixvaza.payments.receipt.landing.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.File
import java.lang.reflect.Method
import support.CipherState
import support.ReflectiveLoader

data class PdfToShare(val sharingType: PdfSharingType, val file: File) {

    public override fun toString(): String {
        val type: PdfSharingType = sharingType
        val currentFile: File = file
        val builder = StringBuilder()

        // decrypt returns nothing, so each piece comes back through slot 0 of a one-element array
        // and is cast to String.
        val prefix = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so the seed is char 0. Any double-tap timeout below 65536 ms shifts
        // to 0, which leaves the shift at -1131227079.
        decrypt(
            Color.red(0).toChar(),
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1131227079,
            charArrayOf(),
            prefix
        )
        val withType = builder.append((prefix[0] as String).intern()).append(type)

        // The length of the zero vector is 0.0f, so the sign expression below makes the seed char
        // 0.
        val length = PointF.length(0.0f, 0.0f)
        val separator = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39. Shifting that right by
        // 6 gives 0, so the shift is -67474530.
        decrypt(
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            charArrayOf(),
            charArrayOf(),
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 67474530,
            charArrayOf(),
            separator
        )
        val withFile = withType.append((separator[0] as String).intern()).append(currentFile)

        // Zero quarter-seconds convert to 0.0 degrees, so the shift below is -275904225.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val suffix = arrayOfNulls<Any>(1)
        decrypt(
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53055).toChar(),
            charArrayOf(),
            charArrayOf(),
            -275904225 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            charArrayOf('\u87a2'),
            suffix
        )
        // Each decoded piece has as many characters as its data array, so this suffix is one
        // character long.
        return withFile.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * NAME_DATA is read only by decodeName, which walks it as a running difference to form
         * method names.
         */
        private val NAME_DATA = byteArrayOf()
        /**
         * LONG_KEY, INT_KEY and CHAR_KEY are each masked with the same 64-bit constant in decrypt.
         * This makes the combined xor term the same for every character.
         */
        private const val LONG_KEY = 8205551751029217665L
        private const val INT_KEY = 2053282593
        private const val CHAR_KEY = '\u5981'

        // Decodes an obfuscated string literal and stores it in out[0].
        @JvmStatic
        private fun decrypt(
            seed: Char,
            keyInit: CharArray,
            tableInit: CharArray,
            shift: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // The four reflected helpers read and update this state; index and current carry the
            // loop position and the key value produced for it.
            val state = CipherState()
            // These are working copies, so the in-place mixing never changes the caller's arrays.
            val keys = CharArray(keyInit.size)
            val table = CharArray(tableInit.size)
            System.arraycopy(keyInit, 0, keys, 0, keyInit.size)
            System.arraycopy(tableInit, 0, table, 0, tableInit.size)
            keys[0] = (keys[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // One output character is made per data character; empty data skips every call and
            // yields a zero-length string.
            while (state.index < data.size) {
                val first = try {
                    // On a cache miss the class is loaded and the method resolved, then stored
                    // under this key, so only the first call pays for the lookup.
                    var method = ReflectiveLoader.methodCache.get(1264827685)
                    if (method == null) {
                        val owner = ReflectiveLoader.loadClass(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 14,
                            971 - Gravity.getAbsoluteGravity(0, 0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val seedByte = (-NAME_DATA[2]).toByte()
                        val offsetByte = (seedByte - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seedByte, offsetByte.toInt(), (offsetByte + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectiveLoader.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Exceptions from the reflected call are unwrapped to their cause, so callers
                    // see the helper's own failure; a throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }

                val second = try {
                    var method = ReflectiveLoader.methodCache.get(1116259111)
                    if (method == null) {
                        val owner = ReflectiveLoader.loadClass(
                            TextUtils.lastIndexOf("", '0', 0) + 40,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 524,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val seedByte: Byte = 1
                        val offsetByte = (-seedByte).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seedByte, offsetByte.toInt(), (offsetByte + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectiveLoader.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key is picked by index modulo 4, so keys needs at least four entries
                // whenever data is not empty.
                val product = keys[state.index % 4].code * 32718
                val tableChar = table[first]
                // This helper's return value is unused. Its effect reaches the loop only through
                // the state it updates.
                try {
                    var method = ReflectiveLoader.methodCache.get(-1432081152)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = 24 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        val second = 307 - TextUtils.getCapsMode("", 0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectiveLoader.loadClass(
                            first,
                            second,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val seedByte: Byte = 0
                        val offsetByte = (seedByte - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seedByte, offsetByte.toInt(), (offsetByte + 1).toByte().toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectiveLoader.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixed = keys[second].code * 32718
                val nextTableChar = table[first]
                // The fourth helper takes two ints and returns a Char, which replaces the table
                // entry at index second.
                val next = try {
                    var method = ReflectiveLoader.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectiveLoader.loadClass(
                            32 - ExpandableListView.getPackedPositionChild(0L),
                            ImageFormat.getBitsPerPixel(0) + 132,
                            (TextUtils.indexOf("", '0', 0, 0) + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectiveLoader.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                table[second] = next
                // The value the helpers left in state.current becomes the key for this position
                // and is used in the xor below.
                keys[second] = state.current
                val position = state.index
                val dataChar = data[state.index]
                // The long xor chain is cut to its low 16 bits by toInt().toChar(), so each output
                // character is key xor data xor a fixed term.
                result[position] = ((keys[second].code xor dataChar.code).toLong()
                        xor (LONG_KEY xor 0x71dff9d7ba2e5981L)
                        xor (INT_KEY.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The result is built from the finished array only after every position is filled.
            out[0] = String(result)
        }

        // Decodes a reflective method name from NAME_DATA and stores it in out[0].
        @JvmStatic
        private fun decodeName(seed: Byte, offset: Int, lengthSeed: Short, out: Array<Any?>) {
            val source: ByteArray? = NAME_DATA
            // The output length is 1 - 4 × lengthSeed; for example, lengthSeed 0 gives 1 byte and
            // lengthSeed -1 gives 5.
            val length = 1 - lengthSeed * 4
            // The first byte comes from seed alone (116 - 3 × seed); later bytes come from the
            // source.
            var current = 116 - seed * 3
            var position = offset + 4
            val bytes = ByteArray(length)
            var index = 0
            if (source == null) {
                current = length + -position
            }
            while (true) {
                position++
                val next = index + 1
                // Each byte is stored before the length check, so a length of 1 returns without
                // reading NAME_DATA.
                bytes[index] = current.toByte()
                if (next == length) {
                    // Bytes are masked to 0..255 before becoming chars, so negative bytes map to
                    // high single-byte characters and not to negative code units.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further byte is the previous value minus the source byte at the advanced
                // position, which starts at offset + 5.
                current += -source!![position]
                index = next
            }
        }
    }
}
