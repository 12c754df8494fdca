/*
 * Maps the public reader-configuration navigation contract onto the selection and update
 * activities, and reads the chosen reader back from a result Intent. Each intent method forwards
 * to a companion getIntentBuilder, so screen arguments are defined by those activities. The result
 * extra key is built once, when the companion initialises, by running decode with a seed taken
 * from the sign of a TypedValue fraction. decode resolves two reflective methods through
 * MethodCache, storing each under a fixed integer id so later characters and later calls skip the
 * lookup.
 */
package com.ixvaza.featureReaderConfig.navigation

import android.content.Intent
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureReaderConfig.ui.selection.ReadersSelectionActivity
import com.ixvaza.featureReaderConfig.ui.update.ReadersUpdateActivity
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation
import com.model.ixvaza.model.reader.ReaderModel
import support.DecodeState
import o.IntentBuilder
import support.MethodCache
import java.lang.reflect.Method

class ToReaderConfigurationNavigation: ReaderConfigurationNavigation {
    /**
     * addReader is passed through unchanged, so the selection screen decides what adding a reader
     * means.
     */
    override fun getReaderSelectionIntent(addReader: Boolean): IntentBuilder {
        val intBuild = ReadersSelectionActivity.getIntentBuilder(addReader)
        return intBuild
    }

    override fun getReaderFlexibleUpdateIntent(selectedReader: ReaderModel): IntentBuilder =
        ReadersUpdateActivity.getIntentBuilder(selectedReader)

    /**
     * Returns the same builder as the flexible path, so the two update modes are not told apart
     * here.
     */
    override fun getReaderImmediateUpdateIntent(selectedReader: ReaderModel): IntentBuilder {
        return ReadersUpdateActivity.getIntentBuilder(selectedReader)
    }

    /**
     * A missing extra, or one that is not a ReaderModel, makes the cast throw rather than return
     * null.
     */
    override fun resultSelectedReader(data: Intent): ReaderModel {
        return data.getSerializableExtra(RESULT_EXTRA_SELECTED_READER) as ReaderModel
    }

    companion object {
        /**
         * Used two ways: XORed with a constant to seed DecodeState.prepare, and passed raw as the
         * third argument to the per-character method.
         */
        private val stringKey: Long = 8572390007296237869L
        private val methodNameTable = byteArrayOf()

        @JvmField
        val RESULT_EXTRA_SELECTED_READER: String = run {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            decode((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), charArrayOf()).intern()
        }

        // Restores an obfuscated string; the first four chars of the decoded buffer are dropped.
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = DecodeState()
            val chars = DecodeState.prepare(stringKey xor 0x6b41b274e570c68dL, encoded, seed)
            // Starting at 4 leaves the first four chars as the mixing prefix that each later char
            // is XORed with.
            state.index = 4
            while (state.index < chars.size) {
                // offset is the position within the payload, e.g. index 6 gives offset 2.
                state.offset = state.index - 4
                val index = state.index
                // The prefix char is chosen cyclically by position, e.g. index 6 mixes with
                // chars[2] and index 7 with chars[3].
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                try {
                    // The Method is looked up only on a cache miss, then stored under the same id
                    // for later iterations.
                    var decodeChar: Any? = MethodCache.cache.get(-1235113930)
                    if (decodeChar == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val decoderClass = MethodCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 4,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1435,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        decodeChar = decoderClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MethodCache.cache.put(-1235113930, decodeChar)
                    }
                    // The loop body never increments state.index; it relies on the advance call
                    // below to move it on, otherwise the loop would not end.
                    chars[index] = (decodeChar as Method).invoke(null, mixed, offset, key) as Char

                    var advance: Any? = MethodCache.cache.get(234402381)
                    if (advance == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        advance = (MethodCache.loadClass(
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 8,
                            174 - KeyEvent.getDeadChar(0, 0),
                            (View.resolveSizeAndState(0, 0, 0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.cache.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real error.
                    throw e.cause ?: e
                }
            }
            // Needs at least four chars, since a negative length makes the String constructor
            // throw.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds bytes as a running sum: each output byte is the previous one plus the next table
         * entry, and the result has 1 - 4*first bytes.
         */
        private fun decodeMethodName(first: Int, step: Short, base: Int): String {
            var source = 3 - step * 4
            val scaled = first * 4
            var current = base * 4 + 122
            val table = methodNameTable
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                out[pos] = current.toByte()
                // With first = 0, last is 0, so it returns after writing one byte and never reads
                // the table.
                if (pos == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of a negative
                    // value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                source++
                pos++
                current += table[source]
            }
        }
    }
}
