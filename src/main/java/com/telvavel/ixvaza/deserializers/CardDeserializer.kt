/*
 * Turns a Gson JSON element into a Card. deserialize may first step into a nested object, then
 * reads the number, the pin flag and two timestamp strings, and maps the state string through
 * parseState. Key names not written out literally are built at run time by decryptString.
 * decryptString drives a CipherState through methods found by reflection and cached in
 * ReflectionCache.methods, and their names come from decodeName. The companion's init fills the
 * three cipher fields before decryptString can run, since it reads them.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.Card
import support.CipherState
import o.DateFormats
import support.ReflectionCache
import org.joda.time.DateTime

class CardDeserializer : JsonDeserializer<Card> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Card {
        var jsonObject = json.asJsonObject

        // The key name is computed at run time. When the object holds that key, every card field
        // is read from the nested object under it; otherwise they are read from the top level.
        if (jsonObject.has(decryptString((60624 - Gravity.getAbsoluteGravity(0, 0)).toChar(), charArrayOf(), charArrayOf(), KeyEvent.keyCodeFromString(""), charArrayOf()).intern())) {
            jsonObject = jsonObject.get(decryptString((TextUtils.lastIndexOf("", '0', 0, 0) + 60625).toChar(), charArrayOf(), charArrayOf(), KeyEvent.keyCodeFromString(""), charArrayOf()).intern()).asJsonObject
        }

        // Gson's JsonObject.get returns null for an absent key, so a missing field here or below
        // fails with a NullPointerException rather than a JsonParseException.
        val rawNumber = jsonObject.get("number").asString

        val cardState = parseState(jsonObject)
        val cardPinCleared = jsonObject.get("pinCleared").asBoolean
        // Dates
        val jagExpireDate = jsonObject.get("expireDate").asString
        // Each date string must match the formatter exactly; Joda's DateTime.parse throws
        // IllegalArgumentException otherwise.
        val expireDateFormatter = DateFormats.dateTimeFormatter()
        val expireDate = DateTime.parse(jagExpireDate, expireDateFormatter)

        val jagCreatedAt = jsonObject.get("createdAt").asString
        val createdAtFormatter = DateFormats.dateTimeFormatter()
        val createdAt = DateTime.parse(jagCreatedAt, createdAtFormatter)

        // The same number string fills both of the first two Card parameters.
        return Card(
            rawNumber,
            rawNumber,
            cardState,
            cardPinCleared,
            expireDate,
            createdAt
        )
    }

    private fun parseState(jsonObject: JsonObject): Card.State {
        // The field name is computed like the wrapper key, and its string value selects the
        // Card.State below.
        val state = jsonObject.get(decryptString((11895 - ExpandableListView.getPackedPositionType(0L)).toChar(), charArrayOf(), charArrayOf(), TextUtils.getCapsMode("", 0, 0) - 2037626218, charArrayOf()).intern()).asString
        // Matching uses exact, case-sensitive strings. Wire values differ from the enum names:
        // "active" gives Enabled, "inactive" gives Disabled and "disabled" gives Frozen.
        return when (state) {
            State.PENDING -> Card.State.Pending
            State.ENABLED -> Card.State.Enabled
            State.DISABLED -> Card.State.Disabled
            State.FROZEN -> Card.State.Frozen
            State.REPORTED -> Card.State.Reported
            State.REPRINTED -> Card.State.Reprinted
            else -> {
                // Any value outside the six constants, including an empty string, is rejected with
                // the raw value in the message.
                throw JsonParseException("Card State unknown: " + state)
            }
        }
    }

    companion object {
        /**
         * decryptString reads these three values, each XORed with one fixed mask, so they must be
         * set before any decoding.
         */
        private var cipherLongKey: Long = 0L
        private var cipherIntKey: Int = 0
        private var cipherCharKey: Char = '\u0000'
        private val nameTable: ByteArray = byteArrayOf()

        init {
            initKeys()
        }

        @JvmStatic
        internal fun initKeys() {
            // Changing any of these values changes every string that decryptString produces.
            cipherLongKey = 8205551751029217665L
            cipherIntKey = -1171367551
            cipherCharKey = '\u281a'
        }

        // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached.
        private fun decryptString(key: Char, seed: CharArray, table: CharArray, offset: Int, data: CharArray): String {
            val state = CipherState()
            val keys = CharArray(seed.size)
            val mixTable = CharArray(table.size)
            // Working on copies leaves the caller's arrays unchanged.
            System.arraycopy(seed, 0, keys, 0, seed.size)
            System.arraycopy(table, 0, mixTable, 0, table.size)
            // Only the first key slot and the third table slot are adjusted before the loop, by
            // the key char and the offset.
            keys[0] = (keys[0].code xor key.code).toChar()
            mixTable[2] = (mixTable[2].code + offset).toChar()
            val output = CharArray(data.size)
            state.index = 0
            // state.index is the shared cursor: the reflective helpers read it, and it selects the
            // output slot for each data char.
            while (state.index < data.size) {
                try {
                    // On a cache miss the helper class is loaded and the method is looked up by a
                    // name from decodeName. It is then stored under the same int key, so later
                    // chars and later calls skip reflection.
                    var tableIndexMethod = ReflectionCache.methods.get(1264827685)
                    if (tableIndexMethod == null) {
                        val helper = ReflectionCache.loadClass(
                            14 - TextUtils.indexOf("", "", 0, 0),
                            Color.red(0) + 971,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        tableIndexMethod = helper.getMethod(decodeName(0, 0, 0), Any::class.java)
                        ReflectionCache.methods.put(1264827685, tableIndexMethod)
                    }
                    val tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int

                    var keyIndexMethod = ReflectionCache.methods.get(1116259111)
                    if (keyIndexMethod == null) {
                        val helper = ReflectionCache.loadClass(
                            39 - (Process.myPid() shr 22),
                            524 - TextUtils.indexOf("", ""),
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        keyIndexMethod = helper.getMethod(decodeName(0, 0, 1), Any::class.java)
                        ReflectionCache.methods.put(1116259111, keyIndexMethod)
                    }
                    val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                    // Worked number: a key char of code 2 gives 2 * 32718 = 65436. It is passed as
                    // an Int, not narrowed to a Char.
                    val mixed = keys[state.index % 4].code * 32718
                    val tableChar = mixTable[tableIndex]
                    var stepMethod = ReflectionCache.methods.get(-1432081152)
                    if (stepMethod == null) {
                        val helper = ReflectionCache.loadClass(
                            23 - View.getDefaultSize(0, 0),
                            307 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        stepMethod = helper.getMethod(decodeName(0, 0, 2), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1432081152, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, mixed, tableChar.code)

                    val keyMixed = keys[keyIndex].code * 32718
                    val nextTableChar = mixTable[tableIndex]
                    var mixMethod = ReflectionCache.methods.get(350408302)
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.loadClass(
                            33 - View.MeasureSpec.getMode(0),
                            Process.getGidForName("") + 132,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, mixMethod)
                    }
                    val mixedChar = (mixMethod as Method).invoke(null, keyMixed, nextTableChar.code) as Char

                    // keyIndex picks which table slot and key slot are overwritten, so later steps
                    // see the new values.
                    mixTable[keyIndex] = mixedChar
                    keys[keyIndex] = state.output
                    // toInt().toChar() keeps only the low 16 bits. So each output char is the XOR
                    // of the updated key char, the data char and the three masked cipher values,
                    // cut to 16 bits.
                    output[state.index] = (keys[keyIndex].code.toLong() xor
                            data[state.index].code.toLong() xor
                            (cipherLongKey xor 0x71dff9d7ba2e5981L) xor
                            (cipherIntKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                            (cipherCharKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the invoked method in
                    // InvocationTargetException. Rethrowing the cause brings up the helper's own
                    // exception.
                    throw e.cause ?: e
                }
            }
            return String(output)
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(s: Short, b: Byte, b1: Byte): String {
            // With s and b both 0, as in every call here, bytes has length 1 and the loop returns
            // at once. The name is the single byte b1 * 3 + 110: 110, 113 or 116 for b1 of 0, 1 or
            // 2.
            var value = b1 * 3 + 110
            var tableIndex = 4 - b * 4
            val scaled = s * 3
            val table = nameTable
            // The array length 1 - scaled needs s to be zero or negative, so that the length is at
            // least one byte.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (table == null) {
                value += last
                tableIndex++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has as many chars as
                    // there are bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += table[tableIndex]
                tableIndex++
            }
        }

        /**
         * These are the only wire strings that parseState accepts, each with its matching
         * Card.State.
         */
        object State {
            const val PENDING = "pending"
            const val ENABLED = "active"
            const val DISABLED = "inactive"
            const val FROZEN = "disabled"
            const val REPORTED = "reported"
            const val REPRINTED = "reprinted"
        }
    }
}
