/*
 * Deserializes a staff user from a Gson JSON object by feeding its members into StaffUser.Builder.
 * Required id, name, email and role are read first, then an optional last-access timestamp and a
 * set of boolean permission flags. Some member names are taken from Keys and others are produced
 * at runtime by decryptString. decryptString fills one slot per step through helper methods that
 * it looks up by reflection and caches in ReflectionCache, and decodeMethodName supplies the names
 * of those helpers.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalBoolean
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.IndexHolder
import support.ReflectionCache
import o.StaffUser
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat

class StaffUserDeserializer : JsonDeserializer<StaffUser> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StaffUser? {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, so
        // arrays or primitives never reach the builder.
        val jsonObject = json.asJsonObject

        // The four required members are read without null checks, so a missing key fails with an
        // exception instead of leaving that field unset.
        return StaffUser.Builder()
                .setId(jsonObject[decryptString(KeyEvent.getModifierMetaStateMask().toByte() + 1,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2,
                        (9073 - View.resolveSizeAndState(0, 0, 0)).toChar()).intern()].asInt)
                .setName(jsonObject[decryptString(2 - Color.blue(0),
                        8 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()).intern()].asString)
                .setEmail(jsonObject[decryptString(10 - TextUtils.lastIndexOf("", '0'),
                        View.MeasureSpec.getSize(0) + 8,
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()).intern()].asString)
                .setRole(jsonObject[decryptString(19 - (android.os.Process.myPid() shr 22),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 6,
                        (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()).intern()].asString)
                .apply {
                    // The date is parsed in the default locale and time zone, and a fresh
                    // formatter is made on each call, so no formatter state is shared between
                    // calls. SimpleDateFormat.parse reads from the start of the text and may
                    // ignore trailing characters, but text lacking the seconds part throws.
                    jsonObject.getOptionalString("lastAccess")?.let {
                        try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)?.let { date -> setLastAccess(date) }
                        } catch (e: ParseException) {
                            // An unparseable date leaves the last access unset
                        }
                    }

                    // Only an explicit true grants a permission. A false, an absent member or a
                    // null result all leave it out, and each flag is checked independently of the
                    // others.
                    if (jsonObject.getOptionalBoolean(Keys.Permission.OWN_HISTORY) == true) {
                        permissions.add(StaffUser.Permission.OWN_HISTORY)
                    }

                    if (jsonObject.getOptionalBoolean(Keys.Permission.GENERAL_HISTORY) == true) {
                        permissions.add(StaffUser.Permission.GENERAL_HISTORY)
                    }

                    // Here the member name is produced by decryptString rather than taken from
                    // Keys.
                    if (jsonObject.getOptionalBoolean(decryptString(24 - (android.os.Process.myTid() shr 22),
                                    6 - TextUtils.indexOf("", '0', 0, 0),
                                    (1167 - KeyEvent.keyCodeFromString("")).toChar()).intern()) == true) {
                        permissions.add(StaffUser.Permission.REFUNDS)
                    }

                    if (jsonObject.getOptionalBoolean(Keys.Permission.EDIT_CATALOG) == true) {
                        permissions.add(StaffUser.Permission.EDIT_CATALOG)
                    }

                    if(jsonObject.getOptionalBoolean(Keys.Permission.CHECK_OTHER_USERS) == true) {
                        permissions.add(StaffUser.Permission.CHECK_OTHER_USERS)
                    }

                    if(jsonObject.getOptionalBoolean(Keys.Permission.EDIT_CLIENTS) == true) {
                        permissions.add(StaffUser.Permission.EDIT_CLIENTS)
                    }

                    if (jsonObject.getOptionalBoolean(decryptString(ExpandableListView.getPackedPositionChild(0L) + 32,
                                    9 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()).intern()) == true) {
                        permissions.add(StaffUser.Permission.MAKE_ANNULMENTS)
                    }
                }
                .build()
    }

    /**
     * Holds the character table, the mixing key, the name bytes and the helpers used to build
     * member names at runtime.
     */
    private companion object {
        /**
         * decryptString reads entries offset until offset+length-1, so these must lie inside this
         * table.
         */
        private val encryptedChars = charArrayOf()
        /**
         * Passed unchanged to the mixing helper for every character.
         */
        private const val decryptKey = 3808318351610254275L
        private val methodNameBytes = byteArrayOf()

        // Decodes an obfuscated string from the embedded character table
        private fun decryptString(offset: Int, length: Int, key: Char): String {
            // No line here increments counter. Both loops advance only through the reflective
            // helper called with (counter, counter), so they end only if that call moves
            // counter.index forward.
            val counter = IndexHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // The slot is fixed before the helper calls, so the result lands at the index this
                // step started on.
                val position = counter.index
                val encrypted = encryptedChars[offset + counter.index]
                val charValue = try {
                    // The Method is looked up once and then cached under this integer key, and
                    // later calls reuse it. Key -688781509 is shared by both loops, so whichever
                    // loop fills it first serves the other.
                    var method = ReflectionCache.methods[-1345157123]
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(54 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                KeyEvent.normalizeMetaState(0) + 1047,
                                View.getDefaultSize(0, 0).toChar()) as Class<*>
                        method = helper.getMethod(decodeMethodName(0, 1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1345157123] = method
                    }
                    (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's exception in InvocationTargetException,
                    // so its cause is rethrown to surface the original error. Lookup failures
                    // carry no cause and are rethrown unchanged.
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                val mixed = try {
                    var method = ReflectionCache.methods[755399885]
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(4 - (ViewConfiguration.getTouchSlop() shr 8),
                                1620 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                        method = helper.getMethod(decodeMethodName(0, 2, 0), Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        ReflectionCache.methods[755399885] = method
                    }
                    (method as Method).invoke(null, charValue, index, decryptKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    var method = ReflectionCache.methods[-688781509]
                    if (method == null) {
                        val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val helper = ReflectionCache.loadClass(first,
                                935 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()) as Class<*>
                        method = helper.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-688781509] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // In the second pass each mixed long becomes a char through toInt and then toChar,
            // which keeps the low 16 bits; for example 0x10041 becomes 0x0041.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[-688781509]
                    if (method == null) {
                        val first = Color.blue(0) + 17
                        val minVolume = AudioTrack.getMinVolume()
                        val helper = ReflectionCache.loadClass(first,
                                935 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()) as Class<*>
                        method = helper.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-688781509] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively looked up helper method
        private fun decodeMethodName(first: Byte, second: Byte, third: Short): String {
            val count = first * 4
            val bytes = methodNameBytes
            var value = second + 66
            var position = 3 - third * 4
            // With first = 0, as in every call here, the array holds one byte and last is 0. The
            // loop then returns after writing second+66, before it reads methodNameBytes, so the
            // three different second values give three different one-character names.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // For longer names, each next byte is the previous one minus the next table entry.
                value += -bytes[position]
                index++
            }
        }

        /**
         * JSON member names for the permission flags.
         */
        object Keys {
            object Permission {
                const val OWN_HISTORY = "userHistory"
                const val GENERAL_HISTORY = "fullHistory"
                const val REFUNDS = "refunds"
                const val MAKE_ANNULMENTS = "annulments"
                const val EDIT_CATALOG = "catalogEditor"
                /**
                 * The JSON name differs from the constant's name, and the string is what gets
                 * looked up.
                 */
                const val CHECK_OTHER_USERS = "createSubusers"
                const val EDIT_CLIENTS = "editClients"
            }
        }
    }
}
