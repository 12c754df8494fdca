/*
 * Holds a tip as an integer percentage and a Double amount, and overrides equals, hashCode and
 * toString by hand. toString joins the two values with three text pieces built by decryptString.
 * decryptString walks its input one char at a time and calls static methods that it finds
 * reflectively and caches by integer key; decodeEncodedData builds their names. The companion
 * counters stateSlotA to stateSlotD are shared by every instance, and these methods rewrite them
 * as they run.
 */
package com.ixvaza.featureSocialTip.api.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ObservableRetryWhen
import o.setAttestKeyAlias
import java.lang.reflect.Method

data class PercentageTip(val percentage: Int, val amount: Double) {

    companion object {
        // Decodes an obfuscated string into out[0]; the helper methods are resolved reflectively and cached.
        private fun decryptString(key: Char, seed: CharArray, state: CharArray, offset: Int, input: CharArray, out: Array<Any?>) {
            // cursor holds the loop position in CipherOutputStream and is passed to each reflected
            // method; its isValidPerfMetric field later supplies values for keys.
            val cursor = ObservableRetryWhen()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val stateLength = state.size
            val table = CharArray(stateLength)
            // The working copies leave the caller's seed and state arrays unchanged while keys and
            // table are rewritten during the loop.
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(state, 0, table, 0, stateLength)
            keys[0] = (keys[0].code xor key.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            val inputLength = input.size
            val decoded = CharArray(inputLength)
            cursor.CipherOutputStream = 0
            // Runs once per input char, so decoded has exactly the input's length;
            // CipherOutputStream is both the loop index and the output position.
            while (cursor.CipherOutputStream < inputLength) {
                stateSlotA = (stateSlotB + 21) % 128
                val firstIndex = try {
                    // Every reflected call follows the same steps: look up the Method in the cache
                    // under a fixed int; on a miss, resolve the class with isValidPerfMetric, get
                    // the method and store it. Each key is therefore resolved once, and invoke
                    // with a null receiver calls a static method.
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1264827685)
                    if (method == null) {
                        // These platform calls give constants: getDefaultSize(0, 0) is 0,
                        // lastIndexOf on an empty string is -1 and Color.red(0) is 0, so the
                        // arguments are 14, 971 and char 0.
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            View.getDefaultSize(0, 0) + 14,
                            TextUtils.lastIndexOf("", '0', 0) + 972,
                            Color.red(0).toChar()
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeEncodedData(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1264827685, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // invoke wraps anything the target throws in an InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and e itself is
                    // rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1116259111)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        // Each sign expression maps a clock reading to -1, 0 or 1, so while both
                        // clocks are positive the first argument is 39 and the third is char 0.
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            40 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            TextUtils.lastIndexOf("", '0', 0) + 525,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameSeed = 1.toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeEncodedData(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1116259111, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A char is at most 65535, and 65535 * 32718 = 2,144,174,130 still fits in an Int,
                // so this product cannot overflow.
                val mixed = keys[cursor.CipherOutputStream % 4].code * 32718
                val entry = table[firstIndex]
                try {
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1432081152)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 22,
                            ImageFormat.getBitsPerPixel(0) + 308,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed = 2.toByte()
                        val nameOffset = (nameSeed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeEncodedData(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, cursor, mixed, entry.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedNext = keys[secondIndex].code * 32718
                // entryNext reads the same slot as entry, because nothing writes table between the
                // two reads.
                val entryNext = table[firstIndex]
                val replacement = try {
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(350408302)
                    if (method == null) {
                        method = (setAttestKeyAlias.isValidPerfMetric(
                            33 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 131,
                            (ImageFormat.getBitsPerPixel(0) + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedNext, entryNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing table and keys back at secondIndex before the next pass makes every
                // later char depend on earlier steps, so the iterations must run in order.
                table[secondIndex] = replacement
                keys[secondIndex] = cursor.isValidPerfMetric
                val position = cursor.CipherOutputStream
                val encoded = input[cursor.CipherOutputStream]
                // Each output char is the updated key xor the input char. It is further xored with
                // keyLong, keyInt and keyChar, each first xored with the same 64-bit constant,
                // then narrowed by toInt().toChar().
                decoded[position] = ((keys[secondIndex].code xor encoded.code).toLong() xor
                        (keyLong xor 0x71dff9d7ba2e5981L) xor
                        (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.CipherOutputStream++
                stateSlotA = (stateSlotB + 3) % 128
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the seed and the bytes of encodedData.
        private fun decodeEncodedData(seed: Byte, count: Short, start: Short, out: Array<Any?>) {
            val data = encodedData
            // bytes receives a running sum: the first byte is 110 + seed*3, and each later byte
            // adds the next data value. Writing stops when position reaches count*4, so count*4 +
            // 1 bytes are filled.
            val bytes = ByteArray(count * 4 + 1)
            var index = 4 - start * 3
            val last = count * 4
            var position = 0
            var value = 110 + seed * 3
            if (data == null) {
                value = index + last
                index = index + 1
            }
            while (true) {
                bytes[position] = value.toByte()
                // With count 0, which all three callers pass, last is 0, so only the first byte is
                // stored and the loop breaks before data is read.
                if (position == last) {
                    break
                }
                value = value + data[index]
                position += 1
                index += 1
            }
            // ISO_8859_1 maps each byte to exactly one char, so the name has one char per byte.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        private val encodedData = byteArrayOf()
        private val maskValue = 240
        /**
         * The counters live in the companion, so every instance shares them. hashCode, equals,
         * toString and decryptString each overwrite some of them with values modulo 128.
         */
        private var stateSlotA = 0
        private var stateSlotB = 1
        private var stateSlotC = 0
        private var stateSlotD = 1
        /**
         * keyLong, keyInt and keyChar are used only in the xor terms of decryptString's output
         * step.
         */
        private var keyLong = 8205551751029217665L
        private var keyInt = -1171367551
        private var keyChar = '\u2e54'
    }

    override fun hashCode(): Int {
        val divisor = 2
        val remainder = (divisor % divisor)
        // The branch depends on the parity of stateSlotC + 31, a counter that toString and equals
        // also write, and not on the fields alone.
        val step = stateSlotC + 31
        stateSlotD = step % 128
        val result: Int
        if (step % divisor == 0) {
            val reduced = percentage % 115
            val bits = java.lang.Double.doubleToLongBits(amount)
            result = reduced shl (bits / (bits ushr 107)).toInt()
        } else {
            val bits = java.lang.Double.doubleToLongBits(amount)
            // Adds percentage*31 to the high and low halves of amount's bits folded by xor; for
            // percentage 10 and amount 0.0 the bits are 0, giving 310.
            result = percentage * 31 + (bits xor (bits ushr 32)).toInt()
        }
        return result
    }

    override fun toString(): String {
        val divisor = 2
        val remainder = (divisor % divisor)
        val percentage = percentage
        val amount = amount
        // The output order is first piece, percentage, second piece, amount, third piece; each
        // piece returns in a one-slot array and is interned before it is appended.
        val stringBuilder = StringBuilder()
        val firstPart = arrayOfNulls<Any>(1)
        decryptString(
            Drawable.resolveOpacity(0, 0).toChar(),
            charArrayOf(),
            charArrayOf(),
            ExpandableListView.getPackedPositionGroup(0L) + 1865557688,
            charArrayOf(),
            firstPart
        )
        var partialBuilder = stringBuilder.append((firstPart[0] as String).intern()).append(percentage)
        val secondPart = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            Color.red(0) - 668759437,
            charArrayOf(),
            secondPart
        )
        partialBuilder = partialBuilder.append((secondPart[0] as String).intern()).append(amount)
        val thirdPart = arrayOfNulls<Any>(1)
        decryptString(
            (android.os.Process.getGidForName("") + 51272).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1867895162 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            charArrayOf('\uf652'),
            thirdPart
        )
        val result = partialBuilder.append((thirdPart[0] as String).intern()).toString()
        // The counter changes only after the string is built, so if decryptString throws,
        // stateSlotC keeps its old value.
        stateSlotC = (stateSlotD + 65) % 128
        return result
    }

    override fun equals(obj: Any?): Boolean {
        val divisor = 2
        val remainder = (divisor % divisor)
        val result = true
        // The identity case returns before any counter is touched.
        if (this === obj) return true
        if (obj !is PercentageTip) {
            stateSlotD = (stateSlotC + 97) % 128
            return false
        }
        if (percentage != obj.percentage) return false
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in
        // line with the doubleToLongBits values used in hashCode.
        if (java.lang.Double.compare(
                amount,
                obj.amount
            ) != 0
        ) {
            val step = stateSlotC + 7
            stateSlotD = step % 128
            return if (step % divisor != 0) false else result
        }
        // Reached only when both percentage and amount match; stateSlotC is then derived from
        // stateSlotD.
        stateSlotC = (stateSlotD + 57) % 128
        return true
    }
}
