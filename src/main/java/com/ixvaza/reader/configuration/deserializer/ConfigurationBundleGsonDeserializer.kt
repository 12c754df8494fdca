/*
 * Parses a JSON configuration bundle with a Gson instance that has custom deserializers for the
 * bundle, its items, requirements and config files, and turns any JsonParseException into a
 * ConfigurationBundleParseException. The error message is built when the companion is initialized:
 * decodeString passes each input char through a reflectively found helper method, masks the result
 * with xorKey, and lets a second helper advance a shared DecoderState. Resolved helper methods are
 * kept in DecoderRuntime.methodCache under fixed integer keys, and their names come from
 * decodeMethodName reading encodedData.
 */
package com.ixvaza.reader.configuration.deserializer

import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.reader.configuration.model.ConfigFile
import com.ixvaza.reader.configuration.model.ConfigurationBundleItem
import com.ixvaza.reader.configuration.model.ReaderConfigRequirement
import com.ixvaza.reader.configuration.model.ReaderConfigurationBundle
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleParseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import java.lang.reflect.Method

import o.DecoderRuntime
import support.DecoderState

class ConfigurationBundleGsonDeserializer: ConfigurationBundleDeserializer {



    /**
     * Built once per instance; because adapters are registered per model class, nested objects of
     * those types inside the JSON also go through the custom deserializers.
     */
    private val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(ReaderConfigurationBundle::class.java, ReaderConfigurationBundleAdapterDeclarations.ReaderConfigurationBundleDeserializer())
        registerTypeAdapter(ConfigurationBundleItem::class.java, ReaderConfigurationAdapterDeclarations.ReaderConfigurationDeserializer())
        registerTypeAdapter(ReaderConfigRequirement::class.java, ReaderConfigRequirementAdapterDeclarations.ReaderConfigRequirementDeserializer())
        registerTypeAdapter(ConfigFile::class.java, ConfigFileAdapterDeclarations.ConfigFileDeserializer())
    }.create()

    /**
     * Deserialize the json string as ReaderConfigurationBundle
     * @param json the json string to be transformed
     * @throws ConfigurationBundleParseException if the json does not match the structure or the deserializer implementation throws an exception
     * @return the ConfigurationBundle transformed from the json string
     */
    override fun deserialize(json: String): ReaderConfigurationBundle {
        // Only JsonParseException (which includes Gson's syntax errors) is converted; any other
        // exception reaches the caller unchanged.
        return try {
            gson.fromJson(json, ReaderConfigurationBundle::class.java)
        } catch (jpe: JsonParseException) {
            // The new exception carries only the fixed message, not the caught exception.
            throw ConfigurationBundleParseException(CONFIGURATION_BUNDLE_DESERIALIZATION_ERROR)
        }
    }

    companion object {
        private var xorKey = 0L
        private val encodedData = byteArrayOf()

        /**
         * Companion initializers run in declaration order, so xorKey is set here before the
         * message field below is computed with it.
         */
        init {
            initXorKey()
        }

        /**
         * Computed once when the class loads; decodeString writes its result to out[0], and intern
         * returns the pooled instance of that string.
         */
        @JvmField
        val CONFIGURATION_BUNDLE_DESERIALIZATION_ERROR: String = arrayOfNulls<Any>(1).let { out ->
            decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 44054, charArrayOf(), out)
            (out[0] as String).intern()
        }

        @JvmStatic
        internal fun initXorKey() {
            xorKey = 7967816976156719339L
        }

        /**
         * Rebuilds a string from its encoded characters, using helper methods that are
         * looked up reflectively and cached; the result is written to out[0].
         */
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            // The same state object is passed as both object arguments to each helper, and the
            // loops rely on the step helper to move state.index forward.
            val state = DecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // The index is captured before the helpers run, so the value is stored at the slot
                // the char was read from even if a helper changes state.index.
                val position = state.index
                val c = chars[state.index]
                val encoded = try {
                    // On a cache miss the class is loaded, the method name resolved and the (int,
                    // Object, Object) method stored, so later chars skip the lookup.
                    var mixer = DecoderRuntime.methodCache.get(-524510709)
                    if (mixer == null) {
                        val type = DecoderRuntime.loadClass(
                            MotionEvent.axisFromString("") + 5,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1439,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, (-1).toShort(), 0, name)
                        mixer = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        DecoderRuntime.methodCache.put(-524510709, mixer)
                    }
                    (mixer as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // The helper's result is XORed with a fixed mask derived from xorKey and a
                // constant.
                values[position] = encoded xor (xorKey xor 0x59298fe33e296edfL)
                // Moves the state on to the next character
                try {
                    var step = DecoderRuntime.methodCache.get(-1484494165)
                    if (step == null) {
                        val type = DecoderRuntime.loadClass(
                            3 - TextUtils.indexOf("", '0'),
                            1600 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, (-1).toShort(), 1, name)
                        step = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRuntime.methodCache.put(-1484494165, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each value as a char and again uses
            // the step helper to advance the index.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var step = DecoderRuntime.methodCache.get(-1484494165)
                    if (step == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = DecoderRuntime.loadClass(
                            (android.os.Process.myPid() shr 22) + 4,
                            KeyEvent.normalizeMetaState(0) + 1600,
                            (1 - java.lang.Long.signum(zoomControlsTimeout)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, (-1).toShort(), 1, name)
                        step = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRuntime.methodCache.put(-1484494165, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /** Builds the name of a helper method from [encodedData]; the result is written to out[0]. */
        private fun decodeMethodName(length: Int, offset: Short, seed: Int, out: Array<Any?>) {
            // The loop writes exactly length * 2 + 1 bytes; with length 0 it stores only the
            // starting value seed * 2 + 100 and returns without reading encodedData.
            val lastIndex = length * 2
            val data = encodedData
            var value = seed * 2 + 100
            // The position is incremented before each read, so the first byte read is at offset +
            // 5.
            var position = offset + 4
            val bytes = ByteArray(lastIndex + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == lastIndex) {
                    // Each byte becomes one character with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each next byte is the previous value minus the signed data byte at the current
                // position, truncated to 8 bits when stored.
                value = -data[position] + value
            }
        }
    }
}
