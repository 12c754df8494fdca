/*
 * Turns a JSON object into a list of Company values: a key string is built at run time by
 * decodeKeyed, the array stored under that key is read, and each element is parsed by a fresh Gson
 * instance with a CompanyDeserializer registered for Company. When an element's parse throws, a
 * Throwable method whose name comes from decodeIndexed is invoked on the exception, and that
 * element is left out of the result. The companion's decoders share the static table and keys set
 * in its init block. Each decoder resolves its helper methods by reflection and caches every
 * Method under a fixed int id, so the lookup runs only on the first miss for that id. decodeBytes
 * supplies the method names the other two decoders resolve.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.Company
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.CharState
import o.CurrencyProvider
import support.IndexHolder
import support.ReflectionHelper

class CompaniesDeserializer (private val currencyProvider: CurrencyProvider ) : JsonDeserializer<List<Company>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<Company> {
        val companies = mutableListOf<Company>()

        // Despite its name this holds the root object; the cast throws ClassCastException if the
        // root is an array or a primitive.
        val jsonArray = json as JsonObject
        // Single-slot array used as an out parameter: the decoders write their result into index
        // 0.
        val key = arrayOfNulls<Any>(1)
        decodeKeyed(
            (KeyEvent.keyCodeFromString("") + 37228).toChar(),
            charArrayOf(),
            charArrayOf(),
            ViewConfiguration.getFadingEdgeLength() shr 16,
            charArrayOf(),
            key
        )
        // The member is looked up by the decoded key; intern only swaps in the canonical String
        // instance and does not change which member is found.
        val arrCompanies = jsonArray.getAsJsonArray((key[0] as String).intern())

        // Each element must be a JSON object: asJsonObject runs outside the try, so a non-object
        // element throws out of deserialize instead of being skipped.
        for (obj in arrCompanies) {
            val companyObject = obj.asJsonObject

            try {
                // A new deserializer and Gson are built for every element, all sharing the same
                // currencyProvider.
                val companyDeserializer = CompanyDeserializer(currencyProvider )

                val gson = GsonBuilder()
                gson.registerTypeAdapter(Company::class.java, companyDeserializer)
                val company = gson.create().fromJson(companyObject, Company::class.java)
                // The non-null assertion sits inside the try, so a null result from fromJson is
                // handled like any other parse failure and the element is dropped.
                companies.add(company!!)

            }catch (e:Exception){
                // A company that fails to parse is skipped after reporting the exception
                try {
                    // compareTo yields only -1, 0 or 1, so the length and start passed to
                    // decodeIndexed each vary by at most one around their constants, depending on
                    // the sign of these timings.
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val name = arrayOfNulls<Any>(1)
                    decodeIndexed(
                        16 - elapsedCpuTime.compareTo(0L),
                        1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        (61520 - AndroidCharacter.getMirror('0').code).toChar(),
                        name
                    )
                    // Invoked with no arguments, so the decoded name must match a public no-arg
                    // method of Throwable or getMethod throws NoSuchMethodException.
                    Throwable::class.java.getMethod(name[0] as String).invoke(e)
                } catch (e1: Throwable) {
                    // Reflective calls wrap the target's exception, so its cause is rethrown when
                    // present; any failure here aborts the whole deserialize, not just the current
                    // element.
                    throw e1.cause ?: e1
                }
            }
        }

        // Holds the elements that parsed, in the array's order.
        return companies
    }

    companion object {
        // Tables and keys used by the string decoders below
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Assigned in initEncodedChars; reading it before the companion's init has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Passed to the four-argument mixing helper for every position in decodeIndexed.
         */
        private var seed = 0L
        /**
         * This and the next two keys are used only in the final XOR of decodeKeyed.
         */
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'

        /**
         * Runs once, when the companion is first used, so the table and keys are in place before
         * any decoder is called.
         */
        init {
            initEncodedChars()
            initKeys()
        }

        private fun initEncodedChars() {
            encodedChars = charArrayOf()
            seed = 1437072520775260343L
        }

        private fun initKeys() {
            longKey = 8205551751029217665L
            intKey = -2042592607
            charKey = '\u5981'
        }

        // Decodes a string from the shared char table through reflectively resolved helpers
        private fun decodeIndexed(length: Int, start: Int, key: Char, out: Array<Any?>) {
            // The loop never advances the holder itself: the reflective call at the end of each
            // pass must increment holder.index, or the loop does not terminate.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Reads from the shared table starting at start, so start + length must not exceed
                // its size.
                val encodedChar = encodedChars[start + holder.index]
                val decoded: Long = try {
                    // On a cache miss the class comes from ReflectionHelper.findClass and the
                    // method name from decodeBytes, and the Method is stored under the same id so
                    // later passes skip this lookup.
                    var method = ReflectionHelper.methodCache.get(-1345157123)
                    if (method == null) {
                        val klass = ReflectionHelper.findClass(
                            View.MeasureSpec.getMode(0) + 54,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1047,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 1, 0, name)
                        method = klass.getMethod(name[0] as String, Int::class.java)
                        ReflectionHelper.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position, the shared seed and the key char are passed along with the first
                // helper's output, so each output value depends on its position as well as on its
                // table char.
                val index = holder.index.toLong()
                val currentSeed = seed
                val mixed: Long = try {
                    var method = ReflectionHelper.methodCache.get(755399885)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val klass = ReflectionHelper.findClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                            Color.red(0) + 1620,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 2, 0, name)
                        method = klass.getMethod(
                            name[0] as String,
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        ReflectionHelper.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, decoded, index, currentSeed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored at the index captured before the advancing call, because holder.index may
                // already have moved by the time the result is used.
                values[position] = mixed
                try {
                    // Same cache id as in the second loop, so both loops share one resolved
                    // advancing method.
                    var method = ReflectionHelper.methodCache.get(-688781509)
                    if (method == null) {
                        val klass = ReflectionHelper.findClass(
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 935,
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = klass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each long is narrowed through Int to Char, keeping only its low 16
            // bits.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionHelper.methodCache.get(-688781509)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val klass = ReflectionHelper.findClass(
                            18 - currentThreadTimeMillis.compareTo(-1L),
                            935 - View.resolveSize(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = klass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Decodes a string from the given key, table and encoded chars through reflectively resolved helpers
        private fun decodeKeyed(
            key: Char,
            seedChars: CharArray,
            tableSource: CharArray,
            offset: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            // CharState carries the loop index and a value the helpers write, which is read back
            // into keyChars below.
            val state = CharState()
            val keyLength = seedChars.size
            val keyChars = CharArray(keyLength)
            val tableLength = tableSource.size
            val table = CharArray(tableLength)
            // The inputs are copied, so the caller's arrays are not changed by the in-place edits
            // that follow.
            System.arraycopy(seedChars, 0, keyChars, 0, keyLength)
            System.arraycopy(tableSource, 0, table, 0, tableLength)
            keyChars[0] = (keyChars[0].code xor key.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val length = encoded.size
            val result = CharArray(length)
            state.index = 0
            // Unlike decodeIndexed, this loop advances its own index at the end of each pass.
            while (state.index < length) {
                var first = 0
                var second = 0
                try {
                    var method = ReflectionHelper.methodCache.get(1264827685)
                    if (method == null) {
                        val klass = ReflectionHelper.findClass(
                            14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            971 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (Process.getGidForName("") + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0x2c, 0, name)
                        method = klass.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1264827685, method)
                    }
                    // The two helpers read the state and return indexes, first into table and
                    // second into keyChars, so both results must be within those arrays' bounds.
                    first = (method as Method).invoke(null, state) as Int
                    var method2 = ReflectionHelper.methodCache.get(1116259111)
                    if (method2 == null) {
                        val klass = ReflectionHelper.findClass(
                            39 - Color.blue(0),
                            Color.green(0) + 524,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0x2f, 0, name)
                        method2 = klass.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1116259111, method2)
                    }
                    second = (method2 as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key chars are chosen cyclically by index modulo 4, so keyChars needs at least
                // four entries once length exceeds its size.
                val scaled = keyChars[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    var method = ReflectionHelper.methodCache.get(-1432081152)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val klass = ReflectionHelper.findClass(
                            23 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            307 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0x32, 0, name)
                        method = klass.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionHelper.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, scaled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keyChars[second].code * 32718
                val tableCharSecond = table[first]
                val mixedChar: Char = try {
                    var method = ReflectionHelper.methodCache.get(350408302)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (ReflectionHelper.findClass(
                            34 - currentThreadTimeMillis.compareTo(-1L),
                            179 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        ReflectionHelper.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, scaledSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and keyChars makes the key evolve, so each output char
                // depends on all earlier positions.
                table[second] = mixedChar
                keyChars[second] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // The output char is the evolved key char XOR the encoded char, further XORed with
                // terms derived from the three static keys, each first masked with the same
                // constant; the final toInt().toChar() keeps the low 16 bits.
                result[position] = ((keyChars[second].code xor encodedChar.code).toLong() xor
                        (longKey xor 0x71dff9d7ba2e5981L) xor
                        (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a method name from the byte table, starting at bias + 66
        private fun decodeBytes(count: Int, bias: Int, step: Byte, out: Array<Any?>) {
            // With step 0, as at every call shown, this starts at 4 and serves as the first index
            // into the byte table.
            var value = 4 - step * 3
            val bytes: ByteArray? = encodedBytes
            // One byte plus two per count; count 0, used at every call shown, yields a single-byte
            // name.
            val size = count * 2 + 1
            // The first output byte is this start value, so bias alone determines a one-byte name
            // and the byte table is never read for it.
            val start = bias + 66
            val output = ByteArray(size)
            run decode@{
                var written: Int
                var delta: Int
                var position: Int
                // With no table the loop starts with the whole size as its delta and writes from
                // index 0.
                if (bytes == null) {
                    written = 0
                    delta = size
                    position = value
                } else {
                    position = value
                    value = start
                    written = 1
                    output[0] = value.toByte()
                    // Returns early when only one byte is wanted, before any table entry is read.
                    if (written == size) return@decode
                    delta = bytes[position].toInt()
                }
                while (true) {
                    // Each further byte is the previous value minus the next table entry, a
                    // running difference over the table.
                    value += -delta
                    position++
                    output[written++] = value.toByte()
                    if (written == size) break
                    delta = bytes!![position].toInt()
                }
            }
            // Negative bytes from the truncation map to chars 128 to 255, since ISO-8859-1 maps
            // each byte to a single char.
            out[0] = String(output, Charsets.ISO_8859_1)
        }
    }
}
