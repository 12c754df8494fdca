/*
 * Builds a Country from a JSON object by reading "countryName" and "countryId" directly and a
 * third property whose key is produced at runtime by decodeString. decodeString maps every
 * character of keyChars through a method fetched by reflection. It then gets a shift value by
 * passing keyOffset to a second reflected method, and builds the output string by walking one
 * index source (bytes, chars or ints) from its last element to its first. Reflected methods are
 * loaded through ReflectionLoader.loadClass and kept in ReflectionLoader.methodCache under fixed
 * integer keys, so each one is looked up once and then reused. The companion's init block sets the
 * decoder state before any decoding runs, and decodeBytes builds the method names for two of those
 * lookups from nameBytes.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import support.Country
import support.DecodeCursor
import support.ReflectionLoader
import java.lang.reflect.Method
import java.lang.reflect.Type

class CountryDeserializer : JsonDeserializer<Country>
{
    /**
     * A missing or mistyped "countryName" or "countryId" makes the get or conversion throw, so no
     * Country is built from partial input.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Country
    {
        val CountryJson = json.asJsonObject
        val countryName = CountryJson["countryName"]
            .asString
        val countryId: Int = CountryJson["countryId"]
            .asInt

        // the name of the third key is stored encoded
        val keyName = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) ORs two zeros, so offset is 127. initDecoder leaves
        // decodeFromBytes true, so the bytes branch runs and the null chars and indexes arguments
        // are never read.
        decodeString(127 - View.combineMeasuredStates(0, 0), byteArrayOf(), null, null, keyName)
        // If slot 0 is not a String, the cast throws before the lookup.
        val countryValue = CountryJson[(keyName[0] as String).intern()].asString

        return Country(countryId, countryValue!!, countryName!!)
    }

    companion object
    {
        // Table that decoded indexes point into; decodeString maps it into a fresh array and never
        // writes back to this one.
        private var keyChars: CharArray? = null
        // Selects the chars branch, but only when decodeFromBytes is false, because the bytes
        // branch is checked first.
        private var decodeFromChars = false
        // Passed to a reflected method whose Int result is subtracted from every decoded
        // character.
        private var keyOffset = 0
        private var decodeFromBytes = false
        // Read by decodeBytes as a sequence of differences between consecutive output bytes.
        private val nameBytes = byteArrayOf()

        // Runs on first use of the companion, so the fields are set before deserialize can reach
        // decodeString.
        init
        {
            initDecoder()
        }

        // Sets all four decoder fields; with both flags true, the bytes branch wins.
        internal fun initDecoder()
        {
            keyChars = charArrayOf()
            decodeFromChars = true
            keyOffset = -5208713
            decodeFromBytes = true
        }

        /**
         * Decodes a string from the key table using one of the given index sources
         * and stores it in [out] at position 0.
         */
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, indexes: IntArray?, out: Array<Any?>)
        {
            // The cursor carries index and length, and the reflected advancing method receives it
            // in both arguments.
            val cursor = DecodeCursor()
            var sourceChars: CharArray? = keyChars

            // map every key character through the runtime-loaded transform
            if (sourceChars != null)
            {
                val length = sourceChars.size
                val mapped = CharArray(length)
                for (index in 0 until length)
                {
                    val c = sourceChars[index]
                    val charValue: Char
                    try
                    {
                        // On a cache miss the class is loaded and the method stored, so later
                        // characters and later calls skip the lookup.
                        var method: Any? = ReflectionLoader.methodCache.get(398342046)
                        if (method == null)
                        {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (ReflectionLoader.loadClass(
                                11 - java.lang.Long.signum(elapsedCpuTime),
                                AndroidCharacter.getMirror('0').code + 26,
                                (31281 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache.put(398342046, method)
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    }
                    catch (e: Throwable)
                    {
                        // Method.invoke wraps thrown exceptions, and unwrapping the cause lets
                        // callers see the original one.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                sourceChars = mapped
            }

            // Computed once per call and applied to every output character.
            val keyShift = try
            {
                var method: Any? = ReflectionLoader.methodCache.get(-648424628)
                if (method == null)
                {
                    val loaded = ReflectionLoader.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 5,
                        ExpandableListView.getPackedPositionChild(0L) + 1436,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>
                    // first and second are the same byte here, so positionSeed equals lengthSeed.
                    val first = (nameBytes[0] - 1).toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(first, second, second.toShort(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, keyOffset) as Int
            }
            catch (e: Throwable)
            {
                throw e.cause ?: e
            }

            // Output position i reads bytes[length - 1 - i], so with length 3 position 0 uses
            // bytes[2]. That value plus offset indexes sourceChars; if bytes[2] is 5, the index is
            // 132.
            if (decodeFromBytes)
            {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length)
                {
                    // This loop has no increment of its own and depends on the reflected method to
                    // advance cursor.index.
                    result[cursor.index] = (sourceChars!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyShift).toChar()
                    // the cursor is advanced by the runtime-loaded method
                    try
                    {
                        var method: Any? = ReflectionLoader.methodCache.get(-1829869348)
                        if (method == null)
                        {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val loaded = ReflectionLoader.loadClass(
                                java.lang.Long.signum(elapsedRealtime) + 3,
                                TextUtils.lastIndexOf("", '0') + 1490,
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            // Unlike the keyShift lookup, second is first - 1 and valueSeed is
                            // first itself.
                            val first = nameBytes[0]
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(second, second, first.toShort(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                    catch (e: Throwable)
                    {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            // Here the index into sourceChars is the character code minus offset, not plus.
            if (decodeFromChars)
            {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length)
                {
                    result[cursor.index] = (sourceChars!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyShift).toChar()
                    // the cursor is advanced by the runtime-loaded method
                    try
                    {
                        // This uses the same cache key as the bytes branch, so whichever branch
                        // runs first stores the method for both.
                        var method: Any? = ReflectionLoader.methodCache.get(-1829869348)
                        if (method == null)
                        {
                            val loaded = ReflectionLoader.loadClass(
                                View.getDefaultSize(0, 0) + 4,
                                Gravity.getAbsoluteGravity(0, 0) + 1489,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val first = nameBytes[0]
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(second, second, first.toShort(), name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                    catch (e: Throwable)
                    {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            // The int branch subtracts offset and advances the cursor itself, with no reflection.
            cursor.length = indexes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length)
            {
                result[cursor.index] = (sourceChars!![indexes[cursor.length - 1 - cursor.index] - offset].code - keyShift).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a method name from [nameBytes] and stores it in [out] at position 0.
         */
        private fun decodeBytes(positionSeed: Byte, lengthSeed: Byte, valueSeed: Short, out: Array<Any?>)
        {
            val source = nameBytes
            // With valueSeed 0, the first output byte is 101.
            var value = 101 - valueSeed * 2
            // With lengthSeed -1, length is 3. A length of zero makes the write to result[0]
            // throw, and a negative length makes ByteArray throw.
            val length = 1 - lengthSeed * 2
            // With positionSeed 0, position starts at 3, and the first difference is read from
            // source[4] because position is incremented before each read.
            var position = 3 - positionSeed * 3
            val result = ByteArray(length)
            var count = 0
            while (true)
            {
                result[count] = value.toByte()
                if (++count == length)
                {
                    // ISO-8859-1 maps each byte to the code point of the same unsigned value, so
                    // negative bytes become characters 128 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = -source[position] + value
            }
        }
    }
}
