/*
 * Holds an error's title and message in a serializable data class whose toString places them
 * between three text pieces built at run time. Each piece comes from decrypt, which reads a slice
 * of ENCRYPTED_CHARS, turns each char into a long through helper methods fetched by reflection,
 * and then narrows each long back to a char. The reflected methods are resolved once, stored in
 * ReflectionCache.methodCache under fixed integer keys, and reused on later calls. decodeName
 * builds the helper method names from NAME_TABLE.
 */
package com.ixvaza.cps.model.model.errors

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.IndexHolder
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Modelo de error remoto.
 *
 * @property title Título del error.
 * @property message Descripción del error.
 */
data class RemoteError(
    val title : String? = null,
    val message: String? = null
): Serializable
{
    // Returns prefix, title, separator, message and suffix in that order; StringBuilder appends a
    // null title or message as the text null.
    override fun toString(): String {
        // Each decrypt call takes an offset into ENCRYPTED_CHARS, a character count and a
        // per-piece key char, all computed from platform calls at run time.
        val prefix = decrypt(
            -1 - TextUtils.indexOf("", '0', 0),
            18 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (Color.rgb(0, 0, 0) + 16777216).toChar()
        )
        val separator = decrypt(
            19 - SystemClock.uptimeMillis().sign,
            10 - View.resolveSize(0, 0),
            (35791 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        )
        val suffix = decrypt(
            View.MeasureSpec.getSize(0) + 28,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
            (TextUtils.getOffsetAfter("", 0) + 14652).toChar()
        )
        // intern returns the JVM's canonical instance of each piece, so repeated calls share one
        // String object per distinct text.
        return StringBuilder()
            .append(prefix.intern()).append(title)
            .append(separator.intern()).append(message)
            .append(suffix.intern())
            .toString()
    }

    companion object{

        /**
         * Source chars that decrypt slices by offset and length; offset plus length must not
         * exceed its size, or indexing throws.
         */
        private val ENCRYPTED_CHARS = charArrayOf()
        /**
         * Fixed long passed to the mixing helper for every character, along with the character's
         * index and the per-call key.
         */
        private const val DECRYPT_KEY = 8071438534374693257L
        /**
         * Byte steps that decodeName adds up to form method names.
         */
        private val NAME_TABLE = byteArrayOf()

        /**
         * Decodes [length] characters of [ENCRYPTED_CHARS] starting at [offset],
         * using the helper methods resolved through [ReflectionCache].
         */
        private fun decrypt(offset: Int, length: Int, key: Char): String {
            // The holder's index serves as the loop counter and is passed to the step helper
            // instead of being incremented here.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            // First pass: maps each source char to a long stored in values.
            while (holder.index < length) {
                val position = holder.index
                val encrypted = ENCRYPTED_CHARS[offset + holder.index]
                try {
                    // The cache is checked first, and only a miss loads the class and resolves the
                    // method, which is then stored so later characters and calls skip this
                    // reflection work.
                    var readMethod = ReflectionCache.methodCache[-1345157123]
                    if (readMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            55 - zoomControlsTimeout.sign,
                            1048 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            (1 - globalActionKeyTimeout.sign).toChar()
                        ) as Class<*>
                        readMethod = type.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1345157123] = readMethod
                    }
                    // The read helper is static, since it is invoked with a null receiver; it
                    // takes the char code as an Int and returns a Long.
                    val charValue = (readMethod as Method).invoke(null, encrypted.code) as Long

                    val current = holder.index.toLong()
                    var mixMethod = ReflectionCache.methodCache[755399885]
                    if (mixMethod == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16) + 1620,
                            (1 - elapsedCpuTime.sign).toChar()
                        ) as Class<*>
                        mixMethod = type.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[755399885] = mixMethod
                    }
                    // Position is captured before the step call, so the slot written is the one
                    // for the character being processed.
                    values[position] = (mixMethod as Method).invoke(null, charValue, current, DECRYPT_KEY, key.code) as Long

                    // This loop has no other update of holder.index, so it moves forward only
                    // through this step helper, which receives the holder as both arguments.
                    var stepMethod = ReflectionCache.methodCache[-688781509]
                    if (stepMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            zoomControlsTimeout.sign + 16,
                            934 - TextUtils.lastIndexOf("", '0'),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        ) as Class<*>
                        stepMethod = type.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-688781509] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, holder, holder)
                } catch (error: Throwable) {
                    // Method.invoke wraps an exception thrown inside the helper in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception, while failures without a cause pass through unchanged.
                    throw error.cause ?: error
                }
            }
            // Second pass: keeps the low 16 bits of each long as a char and again advances only
            // through the step helper.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    // Uses the same cache key as the first pass, so this lookup normally hits; on
                    // a miss, the fallback resolves the same named method from its own loadClass
                    // arguments.
                    var stepMethod = ReflectionCache.methodCache[-688781509]
                    if (stepMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                            zoomControlsTimeout.sign + 934,
                            (1 - elapsedRealtime.sign).toChar()
                        ) as Class<*>
                        stepMethod = type.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-688781509] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, holder, holder)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            return String(chars)
        }

        /**
         * Builds the name of a reflected helper method from [NAME_TABLE].
         */
        private fun decodeName(seed: Byte, count: Int, start: Byte): String {
            // Each counted unit covers four table steps: count 2 gives length 8, a 9-byte buffer
            // and a 9-character name.
            val length = count * 4
            // The first byte is 68 minus seed, and each following byte adds the next table step,
            // so the name is a running sum.
            var value = 68 - seed
            val table: ByteArray? = NAME_TABLE
            // Reading starts four bytes past start times four; start 1 begins at index 8.
            var pos = start * 4 + 4
            val bytes = ByteArray(length + 1)
            var index = 0
            if (table == null) {
                val first = pos
                pos++
                value = length + first
            }
            while (true) {
                // value is an Int sum, and toByte keeps only its low eight bits.
                bytes[index] = value.toByte()
                // The loop stops after writing byte number length, so it reads exactly length
                // steps from the table.
                if (index == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                val step = table!![pos]
                pos++
                value += step
            }
        }
    }
}
