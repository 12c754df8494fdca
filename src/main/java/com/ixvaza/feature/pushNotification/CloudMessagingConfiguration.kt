/*
 * Holds an account code and a device messaging value as a serializable value object, with equality
 * and hashing built from those two fields. Its toString puts three strings produced at run time by
 * decodeString around the two field values. decodeString uses decodeName to build method names and
 * looks those methods up by reflection through ReflectionRegistry. It keeps them in
 * ReflectionRegistry.methodCache so later calls skip the lookup. The companion's indexState and
 * tempState are mutable counters that persist across calls and steer which branch decodeString
 * takes for each character pair.
 */
package com.ixvaza.feature.pushNotification

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.Serializable
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionRegistry

/**
 * Both properties have defaults, so a no-argument instance holds an empty account code and a
 * default DeviceCloudMessaging.
 */
data class CloudMessagingConfiguration(
    val accountCode: String = "",
    val device: DeviceCloudMessaging = DeviceCloudMessaging(),
) : Serializable {

    /**
     * Appends prefix, accountCode, separator, device and suffix in that order. Each fixed piece is
     * decoded into a one-element array and read back as a String.
     */
    override fun toString(): String { 
	val builder = StringBuilder()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val prefix = arrayOfNulls<Any>(1)
        // The second argument is 11 plus the sign of the timeout (-1, 0 or 1), so a positive
        // timeout gives 12.
        decodeString(
            charArrayOf(),
            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 11).toByte(),
            Drawable.resolveOpacity(0, 0) + 40,
            prefix
        )
        // intern returns the pooled String instance with the same contents as the decoded one.
        builder.append((prefix[0] as String).intern()).append(accountCode)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val separator = arrayOfNulls<Any>(1)
        // Here the sign is subtracted, so a positive elapsedRealtime gives 26 - 1 = 25. Shifting
        // the fading edge length right by 16 yields 0 for any length below 65536, which leaves 9.
        decodeString(
            charArrayOf(),
            (26 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 9,
            separator
        )
        // device is appended through its own toString.
        builder.append((separator[0] as String).intern()).append(device)
        val suffix = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is opaque black, which is -16777216 as an Int, so the byte argument
        // works out to 7.
        decodeString(
            charArrayOf('\u35ba'),
            (Color.rgb(0, 0, 0) + 16777223).toByte(),
            -TextUtils.lastIndexOf("", '0', 0, 0),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString() }

    /**
     * Combines the same two fields that equals compares, so equal instances always produce equal
     * hashes.
     */
    override fun hashCode(): Int = 31 * accountCode.hashCode() + device.hashCode()

    /**
     * Checks identity first, then type, then each field in turn; any object of another type is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudMessagingConfiguration) return false
        if (accountCode != other.accountCode) return false
        if (device != other.device) return false
        return true
    }

    companion object {
        
        /**
         * Always assigned as a value modulo 128, so it stays in 0..127. It feeds the next
         * tempState only in the branch where keyB equals keyA.
         */
        private var indexState: Int = 0
        
        /**
         * Starts at 1, and decodeString adds 69 and tests the parity of the sum. With 1 the
         * counter is 70, which is even, so the first pair compares two adjacent characters. After
         * the keyB==keyA branch, tempState becomes (70 + 11) % 128 = 81 and the next counter is
         * 150, which is also even.
         */
        private var tempState: Int = 1
        /**
         * Passed through the cached reflected method to obtain decryptorChar, whose code serves as
         * both the modulus and the row width when indexing ca.
         */
        private var keyChar: Char = '\u50bd'
        
        /**
         * When non-null, each entry is translated through the reflected method before use. When
         * null, the translation is skipped.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * decodeName reads from this array only after writing its first byte, and only when more
         * than one byte is requested.
         */
        private val emptyBytes: ByteArray = byteArrayOf()

        // Decodes the encoded characters in cs and stores the resulting string in os[0].
        private fun decodeString(cs: CharArray, b: Byte, i: Int, os: Array<Any?>) {
            // A fresh CipherState is created for each call. Its index, first, second, key and mix
            // fields carry the current pair between this method and the reflected mix methods.
            val state = CipherState()
            var ca: CharArray? = charTable
            if (ca != null) {
                val length: Int = ca.size
                val tempChars: CharArray = CharArray(length)
                var index: Int = 0
                // Fills a translated copy, so charTable itself is left unchanged.
                while (index < length) {
                    val c = ca[index]
                    val translated: Char = try {
                        // Key -575367556 is shared with the lookup below, so whichever runs first
                        // caches the method for both.
                        var cached = ReflectionRegistry.methodCache.get(-575367556)
                        if (cached == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val classId = 18 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val classOffset = TextUtils.indexOf("", "", 0) + 1285
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val tableClass = ReflectionRegistry.loadClass(
                                classId,
                                classOffset,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 7694).toChar()
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(0, -1, 0, nameHolder)
                            cached = tableClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-575367556, cached)
                        }
                        (cached as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and a throwable without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    tempChars[index] = translated
                    index++
                }
                ca = tempChars
            }
            val decryptorChar: Char = try {
                var cached = ReflectionRegistry.methodCache.get(-575367556)
                if (cached == null) {
                    val tableClass = ReflectionRegistry.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 19,
                        TextUtils.getCapsMode("", 0, 0) + 1285,
                        (TextUtils.indexOf("", "", 0, 0) + 7695).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 0, nameHolder)
                    cached = tableClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-575367556, cached)
                }
                (cached as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The output length is i, set by the caller independently of the size of cs.
            val tempCharArray: CharArray = CharArray(i)
            val processedLength: Int
            // For an odd i, the last character is handled alone by subtracting b, so the pair loop
            // covers only an even count.
            if (i % 2 != 0) {
                indexState = (tempState + 5) % 128
                processedLength = i - 1
                tempCharArray[processedLength] = (cs[processedLength].code - b).toChar()
            } else {
                processedLength = i
            }
            if (processedLength > 1) {
                state.index = 0
                while (state.index < processedLength) {
                    val counter = tempState + 69
                    indexState = counter % 128

                    // The counter picks which pair of characters is compared
                    if (counter % 2 != 0) {
                        // With an odd counter both slots take the same character, which forces the
                        // equal branch below.
                        state.first = cs[state.index]
                        state.second = cs[state.index]
                    } else {
                        state.first = cs[state.index]
                        state.second = cs[state.index + 1]
                    }

                    // Equal characters are decoded by subtracting b from each. Unequal pairs are
                    // looked up in ca instead.
                    if (state.first == state.second) {
                        tempCharArray[state.index] = (state.first.code - b).toChar()
                        tempCharArray[state.index + 1] = (state.second.code - b).toChar()
                    } else {
                        // The mix method receives state and decryptorChar's code. Its Int result
                        // is compared with state.mixA to choose one of three index formulas.
                        val mixResult: Int = try {
                            var cached = ReflectionRegistry.methodCache.get(33825412)
                            if (cached == null) {
                                val mixClass = ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                                    Color.red(0) + 1612,
                                    (65419 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeName(1, -1, 0, nameHolder)
                                cached = mixClass.getMethod(
                                    nameHolder[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionRegistry.methodCache.put(33825412, cached)
                            }
                            (cached as Method).invoke(
                                null, state, state, decryptorChar.code, state, state, decryptorChar.code,
                                state, state, decryptorChar.code, state, state, decryptorChar.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (mixResult == state.mixA) {
                            val methodName02_1: Int = try {
                                var cached = ReflectionRegistry.methodCache.get(1801869758)
                                if (cached == null) {
                                    cached = (ReflectionRegistry.loadClass(
                                        View.getDefaultSize(0, 0) + 17,
                                        38 - ExpandableListView.getPackedPositionGroup(0L),
                                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionRegistry.methodCache.put(1801869758, cached)
                                }
                                (cached as Method).invoke(
                                    null, state, state, decryptorChar.code, decryptorChar.code, state, state,
                                    decryptorChar.code, decryptorChar.code, state, decryptorChar.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Positions in ca are computed as row * decryptorChar.code + column,
                            // with the key fields as rows and the mix fields as columns. Here the
                            // second character uses keyA as its row and mixA as its column.
                            val newValue_1: Int = state.keyA * decryptorChar.code + state.mixA
                            tempCharArray[state.index] = ca!![methodName02_1]
                            tempCharArray[state.index + 1] = ca[newValue_1]
                        } else if (state.keyB == state.keyA) {
                            // Adding decryptorChar.code before subtracting 1 keeps the step
                            // non-negative. With a width of 5, a column of 0 becomes (0 + 5 - 1) %
                            // 5 = 4, wrapping to the last column.
                            tempState = (indexState + 11) % 128
                            state.mixB = (state.mixB + decryptorChar.code - 1) % decryptorChar.code
                            state.mixA = (state.mixA + decryptorChar.code - 1) % decryptorChar.code
                            val oldValue: Int = state.keyB * decryptorChar.code + state.mixB
                            val swapValue: Int = state.keyA * decryptorChar.code + state.mixA
                            tempCharArray[state.index] = ca!![oldValue]
                            tempCharArray[state.index + 1] = ca[swapValue]
                        } else {
                            // In this branch the columns are crossed, so each row takes the other
                            // character's mix value.
                            val subValue: Int = state.keyB * decryptorChar.code + state.mixA
                            val offsetIndex: Int = state.keyA * decryptorChar.code + state.mixB
                            tempCharArray[state.index] = ca!![subValue]
                            tempCharArray[state.index + 1] = ca[offsetIndex]
                        }
                    }
                    // Pairs advance by two, and the loop is entered only when processedLength is
                    // greater than 1.
                    state.index += 2
                }
            }
            // Every output position, including those set by subtracting b, is XORed with the same
            // constant in a final pass.
            for (index in 0 until i) {
                indexState = (tempState + 19) % 128
                tempCharArray[index] = (tempCharArray[index].code xor 0x359a).toChar()
            }
            // The caller reads the result from os[0].
            os[0] = String(tempCharArray)
        }

        // Builds a method name from the encoded bytes and stores it in os[0].
        private fun decodeName(s: Short, i: Int, b: Byte, os: Array<Any?>) {
            val data = emptyBytes
            // The position starts at i + 4 and is incremented before each read, so the first byte
            // read from data is at i + 5.
            var position = i + 4
            var value = s * 6 + 103
            // With b equal to 0 the length is 1, so the loop stores the starting value s * 6 + 103
            // and returns before data is read.
            val length = b * 2 + 1
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                // The loop stops once length bytes are written. Each later byte is the previous
                // value minus the next entry of data.
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
                    os[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -data[position]
                count = next
            }
        }
    }
}
