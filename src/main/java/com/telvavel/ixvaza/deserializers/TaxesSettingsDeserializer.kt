/*
 * Builds a TaxSettings from a JSON object by walking one array of rule objects and sorting each
 * into a fixed or a dynamic list, while also keeping every accepted rule in input order. The JSON
 * key names used for lookup come from decryptString, which writes each result into slot 0 of a
 * one-element array; deserialize then casts that slot to String and interns it. Rates are read as
 * doubles and scaled by 100, and each rule's included flag is taken from its pricingMode. If no
 * dynamic rule was found and there are at least two fixed rules, the fixed list is handed over as
 * the dynamic list and the ordered flag is set. The companion's static state is set in its init
 * block before any decoding runs.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.BaseRule
import support.DecodeCursor
import o.ExpectedAmountRule
import o.ProportionalFee
import support.ReflectionCache
import o.TaxSettings

/**
 * Gson calls deserialize for each TaxSettings value; instances hold no fields, so all shared state
 * lives in the companion object.
 */
class TaxesSettingsDeserializer : JsonDeserializer<TaxSettings> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TaxSettings {
        // The root must be a JSON object; asJsonObject throws on anything else.
        val rules = json.asJsonObject
        // Set to true only by the all-fixed handover below, and passed to TaxSettings as its third
        // argument.
        var rulesOrdered = false
        // Declared var because the all-fixed case replaces both lists as whole objects.
        var fixedRules = ArrayList<BaseRule>()
        var dynamicRules = ArrayList<BaseRule>()
        // Holds each accepted rule, fixed or dynamic, in array order and is never reassigned by
        // the handover.
        val rulesInOrder = ArrayList<BaseRule>()
        // decryptString fills slot 0, and the String cast below depends on that.
        val listKey = arrayOfNulls<Any>(1)
        decryptString(126 - TextUtils.lastIndexOf("", '0', 0, 0), byteArrayOf(), null, null, listKey)
        // Stays true while no dynamic rule has been seen
        var onlyFixed = true
        // The array under the decoded key is required: a missing key makes get return null and
        // this call throws.
        for (item in rules.get((listKey[0] as String).intern()).asJsonArray) {
            val obj = item.asJsonObject
            val idKey = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 127, byteArrayOf(-121, -122), null, null, idKey)
            // A missing id does not fail the rule; it falls back to an empty string, as name does
            // below.
            val ruleId = obj.getOptionalString((idKey[0] as String).intern())
                ?: ""
            val nameKey = arrayOfNulls<Any>(1)
            decryptString(175 - AndroidCharacter.getMirror('0').code, byteArrayOf(), null, null, nameKey)
            val name = obj.getOptionalString((nameKey[0] as String).intern()) ?: ""
            val included = isIncluded(obj)
            val typeKey = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, byteArrayOf(), null, null, typeKey)
            // Type and label are read with get and asString, so a missing field throws here,
            // unlike id and name.
            val type = obj.get((typeKey[0] as String).intern()).asString
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val labelKey = arrayOfNulls<Any>(1)
            decryptString(
                127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                byteArrayOf(), null, null, labelKey
            )
            val label = obj.get((labelKey[0] as String).intern()).asString
            // Rules of an unknown type are skipped
            lateinit var r: BaseRule
            // A case-insensitive compareTo result of 0 means "fixed", "Fixed" and "FIXED" all
            // match.
            if ("FIXED".compareTo(type, ignoreCase = true) == 0) {
                // A missing fixedRate gives 0.0 through parseRate.
                val rate = parseRate(obj.get("fixedRate"))
                r = ExpectedAmountRule(ruleId, label, rate, name, included)
                fixedRules.add(r)
            } else if ("DYNAMIC".compareTo(type, ignoreCase = true) == 0) {
                val minRate = parseRate(obj.get("dynamicMinRate"))
                val maxRate = parseRate(obj.get("dynamicMaxRate"))
                r = ProportionalFee(ruleId, label, minRate, maxRate, name, included)
                dynamicRules.add(r)
                // Once any dynamic rule has been seen, the handover after the loop cannot run.
                onlyFixed = false
            } else continue
            // Only the FIXED and DYNAMIC branches reach this line.
            rulesInOrder.add(r)
        }
        // Example: three FIXED entries and no DYNAMIC gives an empty fixed list, a dynamic list of
        // three and rulesOrdered true. A single FIXED entry stays in the fixed list.
        if (onlyFixed && fixedRules.size > 1) {
            dynamicRules = fixedRules
            fixedRules = ArrayList()
            rulesOrdered = true
        }
        return TaxSettings(fixedRules, dynamicRules, rulesOrdered, rulesInOrder)
    }

    companion object {
        /**
         * Evaluates to 55, which is odd, so keyMask and 1 is 1 where decryptString uses it.
         */
        private const val keyMask: Int = 101 - 46
        /**
         * initStatics sets this to an empty array, and decryptString maps it one character at a
         * time to build its lookup table.
         */
        private var charTable: CharArray? = null
        private var useCharKey: Boolean = true
        /**
         * Passed to a reflectively found method whose Int result becomes the offset that is
         * subtracted from every decoded character.
         */
        private var cipherSeed: Int = -5208627
        /**
         * While true, decryptString takes the byteKeys branch.
         */
        private var forward: Boolean = true
        private val keyBytes: ByteArray = byteArrayOf()

        /**
         * The companion initialiser runs before any static use, so these values are in place
         * before the first decode.
         */
        init {
            initStatics()
        }

        /**
         * Example: 0.15 becomes 15.0, and an absent element gives 0.0. A JSON null is a non-null
         * JsonNull, and asDouble on it throws.
         */
        private fun parseRate(element: JsonElement?): Double {
            return if (element != null) element.asDouble * 100 else 0.0
        }

        /**
         * An absent or empty pricingMode gives false; "included" in any letter case gives true;
         * any other value gives false.
         */
        private fun isIncluded(obj: JsonObject): Boolean {
            val pricingMode = obj.getOptionalString("pricingMode")
                ?.takeIf { it.isNotEmpty() }
            if (pricingMode != null) {
                return pricingMode.compareTo("INCLUDED", ignoreCase = true) == 0
            }
            return false
        }

        /**
         * Sets the same values as the field initialisers.
         */
        private fun initStatics() {
            charTable = CharArray(0)
            useCharKey = true
            cipherSeed = -5208627
            forward = true
        }

        // Builds a reflective method name from keyBytes into out[0]
        private fun decodeLiteral(base: Int, step: Int, length: Short, out: Array<Any?>) {
            // The start index is 3 minus twice step, the first byte is 101 minus twice base, and
            // the output has length*4+1 bytes. With length 0 the loop stores one byte and exits
            // before it reads keyBytes.
            var idx = 2 - step * 2 + 1
            var value = 101 - base * 2
            val arr = ByteArray(length * 4 + 1)
            var i = 0
            if (keyBytes == null) {
                value += arr.size
                idx++
            }
            // Each byte after the first is the previous byte plus the next key byte, so the output
            // is a running sum.
            while (true) {
                arr[i] = value.toByte()
                if (++i == arr.size) break
                value += keyBytes[idx++]
            }
            // ISO_8859_1 maps each byte to exactly one char.
            out[0] = String(arr, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string literal into out[0]
        private fun decryptString(shift: Int, byteKeys: ByteArray, charKeys: CharArray?, intKeys: IntArray?, out: Array<Any?>) {
            // The cursor's index and length drive the decode loops and are handed to the
            // reflective call as both of its arguments.
            val scope = DecodeCursor()
            // Each char goes through a static int-taking method found by reflection. The Method is
            // cached in ReflectionCache.methods under a fixed key, so the lookup runs only once.
            val table = charTable?.map {
                val ch: Char
                try {
                    var method: Any? = ReflectionCache.methods.get(398342046)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.resolveClass(
                            View.resolveSize(0, 0) + 10,
                            75 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (31282 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>).getMethod("", Integer.TYPE)
                        ReflectionCache.methods.put(398342046, method)
                    }
                    ch = (method as Method).invoke(null, it.code) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // exception that the invoked method threw.
                    throw e.cause ?: e
                }
                ch
            }?.toCharArray()

            val seed = cipherSeed
            val offset = try {
                var method: Any? = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val cls = ReflectionCache.resolveClass(
                        4 - View.combineMeasuredStates(0, 0),
                        1435 - View.resolveSize(0, 0),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    ) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeLiteral(first.toInt(), second.toInt(), second.toShort(), name)
                    method = cls.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // There are three branches: forward uses byteKeys plus shift, and otherwise charKeys
            // or intKeys minus shift. Each reads its keys in reverse, so output position i takes
            // key length-1-i.
            if (!forward) {
                if (useCharKey) {
                    scope.length = charKeys!!.size
                    val temp = CharArray(scope.length)
                    scope.index = 0
                    while (scope.index < scope.length) {
                        // Example: with three char keys, temp[0] comes from charKeys[2] and
                        // temp[2] from charKeys[0].
                        temp[scope.index] = (table!![charKeys[scope.length - 1 - scope.index].code - shift].code - offset).toChar()
                        try {
                            var method2: Any? = ReflectionCache.methods.get(-1829869348)
                            if (method2 == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = ReflectionCache.resolveClass(
                                    4 - Color.red(0),
                                    TextUtils.lastIndexOf("", '0', 0) + 1490,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val first = (keyMask and 1).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeLiteral(first.toInt(), second.toInt(), second.toShort(), name)
                                method2 = cls.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(-1829869348, method2)
                            }
                            (method2 as Method).invoke(null, scope, scope)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(temp)
                } else {
                    scope.length = intKeys!!.size
                    val temp = CharArray(scope.length)
                    scope.index = 0
                    while (scope.index < scope.length) {
                        // Int keys index the table directly without a char conversion.
                        temp[scope.index] = (table!![intKeys[scope.length - 1 - scope.index] - shift].code - offset).toChar()
                        scope.index++
                    }
                    out[0] = String(temp)
                }
            } else {
                scope.length = byteKeys.size
                val temp = CharArray(scope.length)
                scope.index = 0
                while (scope.index < scope.length) {
                    // Byte keys are signed and widen to Int before shift is added, so with shift
                    // 127 a key of -122 selects table index 5.
                    temp[scope.index] = (table!![byteKeys[scope.length - 1 - scope.index] + shift].code - offset).toChar()
                    try {
                        // Uses the same cache key as the char branch, so whichever branch runs
                        // first stores the Method that both use.
                        var method3: Any? = ReflectionCache.methods.get(-1829869348)
                        if (method3 == null) {
                            val cls = ReflectionCache.resolveClass(
                                TextUtils.indexOf("", '0', 0) + 5,
                                KeyEvent.getDeadChar(0, 0) + 1489,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            ) as Class<*>
                            val first = (keyMask and 1).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLiteral(first.toInt(), second.toInt(), second.toShort(), name)
                            method3 = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1829869348, method3)
                        }
                        (method3 as Method).invoke(null, scope, scope)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is written to slot 0 for the caller to cast and intern.
                out[0] = String(temp)
            }
        }
    }
}
