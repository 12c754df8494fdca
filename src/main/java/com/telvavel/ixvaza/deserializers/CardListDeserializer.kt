/*
 * Turns a JSON object into an ArrayList of Card by reading one member, whose key is built at
 * runtime by decryptString, as a JSON array and handing it to a separate Gson that parses each
 * element with CardDeserializer. decryptString takes a char array from CipherState.decode and
 * rewrites it one char at a time through two methods found by reflection and cached in
 * MethodCache. decodeName builds the name of one of those methods from encodedBytes.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import support.Card
import support.CipherState
import support.MethodCache
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList

class CardListDeserializer : JsonDeserializer<ArrayList<Card>> {

    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): ArrayList<Card> {
        // asJsonObject throws if the element is not a JSON object.
        val cardsJsonObject = element.asJsonObject
        val decoded = arrayOfNulls<Any>(1)
        // decoded is a one-slot out-parameter: decryptString writes the member key into
        // decoded[0], and View.resolveSize(0, 0) supplies the shift.
        decryptString(View.resolveSize(0, 0), CharArray(0), decoded)
        // If the member is missing, get returns null and the asJsonArray call fails; a member that
        // is not an array throws.
        val cardsArray = cardsJsonObject.get((decoded[0] as String).intern()).asJsonArray

        val gsonBuilder = GsonBuilder()
        // CardDeserializer is registered on this new Gson, so every array element goes through it
        // and the passed-in context is not used.
        gsonBuilder.registerTypeAdapter(Card::class.java, CardDeserializer())
        val gson = gsonBuilder.create()
        // The anonymous TypeToken subclass keeps the generic ArrayList<Card> type that erasure
        // would otherwise drop.
        val type = object : TypeToken<ArrayList<Card>>() {}.type
        val cards: ArrayList<Card> = gson.fromJson(cardsArray, type)
        return cards
    }

    private companion object {
        /**
         * cipherKey is XORed with a constant before decode and is also passed unchanged to every
         * per-char reflective call.
         */
        private var cipherKey: Long = 1454115592911861185L
        private val encodedBytes = byteArrayOf()

        object Keys {
            object Response {

                const val DATA = "data"

                object Data {
                    const val CARDS = "cards"
                }
            }
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decryptString(shift: Int, encoded: CharArray?, out: Array<Any?>) {
        val cipherState = CipherState()
        val cArr = CipherState.decode(cipherKey xor 0x6b41b274e570c68dL, encoded, shift)
        // Chars 0 to 3 are the repeating key for the chars after them, so position starts at 4 and
        // offset trails it by 4.
        cipherState.position = 4
        while (cipherState.position < cArr.size) {
            cipherState.offset = cipherState.position - 4
            val index = cipherState.position
            // Each char from index 4 on is XORed with cArr[index % 4], which cycles through the
            // first four chars.
            val mixed = (cArr[index].code xor cArr[index % 4].code).toLong()
            val step = cipherState.offset.toLong()
            val key = cipherKey
            val decodedChar = try {
                // The Method is looked up once, stored under a fixed int id and reused on later
                // calls.
                var method = MethodCache.methods[-1235113930]
                if (method == null) {
                    val cls = MethodCache.loadClass(
                        Color.argb(0, 0, 0, 0) + 4,
                        1435 - View.MeasureSpec.getSize(0),
                        (Process.myTid() shr 22).toChar()
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, methodName)
                    method = cls.getMethod(
                        methodName[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    MethodCache.methods[-1235113930] = method
                }
                (method as Method).invoke(null, mixed, step, key) as Char
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception instead of the reflective wrapper.
                throw e.cause ?: e
            }
            cArr[index] = decodedChar
            // No other statement in the loop body advances position, so the loop ends only if this
            // call moves it.
            try {
                var method = MethodCache.methods[234402381]
                if (method == null) {
                    method = (MethodCache.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 9,
                        222 - AndroidCharacter.getMirror('0').code,
                        (725 - Color.red(0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MethodCache.methods[234402381] = method
                }
                (method as Method).invoke(null, cipherState, cipherState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The first four key chars are left out; a decoded array of exactly four chars gives an
        // empty string.
        out[0] = String(cArr, 4, cArr.size - 4)
    }

    // Builds a reflective method name from encodedBytes and stores it in out[0].
    private fun decodeName(start: Int, length: Short, step: Byte, out: Array<Any?>) {
        // size is 1 - length * 2, e.g. length -2 gives five bytes; a size of 0 or less fails when
        // the array is created or first written.
        val size = 1 - length * 2
        var value = 122 - step * 3
        val source = encodedBytes
        var index = 3 - start * 3
        val result = ByteArray(size)
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            // The first byte is written before this check, so a size of 1 returns without reading
            // source.
            if (next == size) {
                // Each byte becomes one char with a zero high byte.
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            // index starts at 3 - start * 3 and is incremented before each read, so the first byte
            // read is source[4 - start * 3], and each one adds to the running value.
            index++
            value += source[index]
            position = next
        }
    }
}
