/*
 * Shows an external payment page in a web view and reports its outcome to the host activity. The
 * view model is built from the request read out of the activity's intent. The fragment configures
 * the web view and sends back presses and the toolbar close button to the view model. It then
 * collects the view model's flows while the view is at least started. When the completion flow
 * emits true, the activity finishes with RESULT_OK and a Finish result under
 * KEY_EXTERNAL_PAYMENT_RESULT. The companion's decoders turn enciphered tables into the intent
 * keys and the web view's text encoding name, calling helpers found by reflection and cached in
 * DynamicLoader.methods.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView

import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ixvaza.payments.external.model.ExternalPaymentRequest
import com.ixvaza.payments.external.webview.R
import com.ixvaza.payments.external.webview.databinding.PaymentExternalWebviewFragmentBinding
import com.ixvaza.payments.external.webview.viewmodel.PaymentWebviewViewModel
import com.ixvaza.payments.external.model.ExternalPaymentResult
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.viewutils.extensions.showWarningDialog
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.viewutils.extensions.setStatusBarColor

import java.lang.reflect.Method
import java.util.Locale

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import support.BlockCipherState
import support.CharCipherState
import support.DynamicLoader
import o.RobotoTypefaceProvider
import support.ShiftCipherState

/**
 * Must run in an activity whose intent carries the request extra before viewModel is first read,
 * because the request is taken from activity?.intent at that moment.
 */
class PaymentWebviewFragment : Fragment() {
    /**
     * Companion properties initialise in declaration order, so the tables must stay declared above
     * the key constants that decode from them. The two keys are decoded once and interned, while
     * getExternalPaymentRequest decodes its extra name on every call.
     */
    companion object {
        /**
         * Name table read by methodName; at each call site its first byte sets both the name
         * length and the start offset, and later entries are subtracted one by one.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Source of the round keys in decryptBlocks; every entry passes through a reflected helper
         * first, and a null table makes decryptBlocks throw at keys!!.
         */
        private val blockKeys: IntArray? = intArrayOf()
        /**
         * The three masks are each xor-ed with the same 64-bit constant in decryptChars and folded
         * into every output char; the Int and Char forms are narrowed after that xor, so only
         * their low bits count.
         */
        private val charMaskLong: Long = 8205551751029217665L
        private val charMaskInt: Int = -1171367551
        private val charMaskChar: Char = '\ue239'
        /**
         * Name table for companionMethodName, read forward and added entry by entry.
         */
        private val shiftedNameBytes = byteArrayOf()
        /**
         * Source chars for decryptShifted; each is mapped through a reflected helper before the
         * slice given by params is taken.
         */
        private val shiftedChars: CharArray? = charArrayOf()

        /**
         * Extra name under which observeState puts the finish result. The first argument is the
         * output length: thread priorities run from -20 to 19, so priority + 20 lies in 0..39,
         * shifting right by 6 gives 0, and the length is 62.
         */
        @JvmField
        val KEY_EXTERNAL_PAYMENT_RESULT: String =
            decryptBlocks(62 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf()).intern()

        @JvmField
        val KEY_EXTERNAL_PAYMENT_REQUEST: String = decryptChars(
            charArrayOf(),
            -2080426472 + (ViewConfiguration.getLongPressTimeout() shr 16),
            charArrayOf(),
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
        ).intern()

        /**
         * Reads the payment request under an extra name decoded on each call. The cast targets a
         * non-null type, so a null intent, a missing extra or an extra of another type throws
         * instead of returning null.
         */
        fun getExternalPaymentRequest(intent: Intent?): ExternalPaymentRequest =
            intent?.getSerializableExtra(decryptShifted(intArrayOf(), true, byteArrayOf()).intern()) as ExternalPaymentRequest

        // Decodes a string constant stored as enciphered 32-bit blocks.
        private fun decryptBlocks(length: Int, data: IntArray): String {
            // Holds the running index and the two 32-bit halves, and is passed to the reflected
            // round and step helpers.
            val state = BlockCipherState()
            // Scratch space for one 64-bit block as four 16-bit chars.
            val block = CharArray(4)
            // Each input int yields two chars, so n ints give 2n chars before the result is cut to
            // length.
            val output = CharArray(data.size * 2)
            // This first decoded copy is read only for its size at keys!!.
            var keys = blockKeys
            if (keys != null) {
                val count = keys.size
                val decoded = IntArray(count)
                for (index in 0 until count) {
                    val key = keys[index]
                    decoded[index] = try {
                        // Helpers are cached in DynamicLoader.methods under an int id. The first
                        // call loads the class, builds the name with methodName and stores the
                        // Method, and later calls reuse it. The null receiver means the helper is
                        // static.
                        var method = DynamicLoader.methods[-1936319349]
                        if (method == null) {
                            val type = DynamicLoader.loadClass(
                                4 - TextUtils.getOffsetBefore("", 0),
                                1612 - TextUtils.indexOf("", "", 0, 0),
                                (65419 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            ) as Class<*>
                            val b = methodNameBytes[0]
                            val b1 = (-b).toByte()
                            method = type.getMethod(
                                methodName((b - 1).toByte().toShort(), b1, (b1 + 3).toByte()),
                                Int::class.javaPrimitiveType,
                            )
                            DynamicLoader.methods[-1936319349] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException,
                        // so rethrowing the cause passes the original error up; other failures are
                        // rethrown as they are.
                        throw e.cause ?: e
                    }
                }
                keys = decoded
            }
            // A null key table throws here.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // Second pass over the same table; this result becomes the round keys.
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val decoded = IntArray(count)
                for (index in 0 until count) {
                    val key = sourceKeys[index]
                    decoded[index] = try {
                        var method = DynamicLoader.methods[-1936319349]
                        if (method == null) {
                            val distance = PointF.length(0.0f, 0.0f)
                            val type = DynamicLoader.loadClass(
                                KeyEvent.keyCodeFromString("") + 4,
                                (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 1612,
                                (TextUtils.indexOf("", "", 0) + 65419).toChar(),
                            ) as Class<*>
                            val b = methodNameBytes[0]
                            val b1 = (-b).toByte()
                            method = type.getMethod(
                                methodName((b - 1).toByte().toShort(), b1, (b1 + 3).toByte()),
                                Int::class.javaPrimitiveType,
                            )
                            DynamicLoader.methods[-1936319349] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = decoded
            }
            // roundKeys is a private copy, so prepareKeys below works on it and not on the decoded
            // table.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            state.index = 0
            // The loop reads data[index] and data[index + 1], so data needs an even size. Nothing
            // in the body except the helper at the end changes state.index, so that call is what
            // moves to the next block.
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit chars and then reassembled:
                // 0x00410042 gives chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called on roundKeys both before and after each block.
                BlockCipherState.prepareKeys(roundKeys)
                // Sixteen Feistel rounds: left takes the round key, its mix goes to the round
                // helper, the old right becomes left, and the helper's value becomes right.
                // roundKeys needs at least 18 entries: 16 here and two for the output step.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val value = try {
                        var method = DynamicLoader.methods[1613117724]
                        if (method == null) {
                            val type = DynamicLoader.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                TextUtils.indexOf("", "", 0, 0) + 1612,
                                (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            ) as Class<*>
                            val b = methodNameBytes[0]
                            val b1 = (-b).toByte()
                            method = type.getMethod(
                                methodName((b - 1).toByte().toShort(), b1, (b1 + 4).toByte()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            DynamicLoader.methods[1613117724] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // The swap undoes the last round's exchange before keys 16 and 17 are xor-ed in,
                // as in the usual Feistel output step.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits the halves back into unsigned 16-bit chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.prepareKeys(roundKeys)
                // The block at data index i fills output chars 2i to 2i+3, so blocks two ints
                // apart fill the output without overlap.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = DynamicLoader.methods[-1698675553]
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = DynamicLoader.loadClass(
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 29,
                            904 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        ) as Class<*>
                        val b = methodNameBytes[0]
                        val b1 = (-b).toByte()
                        method = type.getMethod(
                            methodName((b - 1).toByte().toShort(), b1, (b1 + 1).toByte()),
                            Any::class.java,
                            Any::class.java,
                        )
                        DynamicLoader.methods[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops block padding; a length above 2 ×
            // data.size throws.
            return String(output, 0, length)
        }

        // Decodes a string constant enciphered with a rolling character key.
        private fun decryptChars(key: CharArray, shift: Int, seed: CharArray, data: CharArray, mask: Char): String {
            // Tracks the output index and the value that the key-update helper leaves behind,
            // which is read back into seedCopy[second].
            val state = CharCipherState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            // The working copies leave the caller's arrays unchanged, because both are rewritten
            // during decoding.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            // The seed needs at least one char and the key at least three. The shift is narrowed
            // to 16 bits and the sum wraps: a key char 0xFFFF plus 2 becomes 0x0001.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val output = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                // first and second are indexes produced by two helpers from the current state;
                // they index keyCopy and seedCopy, so they must lie inside those arrays.
                val first = try {
                    var method = DynamicLoader.methods[1264827685]
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = DynamicLoader.loadClass(
                            14 - Drawable.resolveOpacity(0, 0),
                            972 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        ) as Class<*>
                        val b = methodNameBytes[0]
                        val b1 = (-b).toByte()
                        method = type.getMethod(
                            methodName((b - 1).toByte().toShort(), b1, (b1.toInt() and 7).toByte()),
                            Any::class.java,
                        )
                        DynamicLoader.methods[1264827685] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = DynamicLoader.methods[1116259111]
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = DynamicLoader.loadClass(
                            40 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 523,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        ) as Class<*>
                        val bytes = methodNameBytes
                        val b = bytes[0]
                        val b1 = bytes.size.toByte()
                        method = type.getMethod(
                            methodName((b - 1).toByte().toShort(), (-b).toByte(), b1),
                            Any::class.java,
                        )
                        DynamicLoader.methods[1116259111] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // index % 4 cycles through the first four seed chars, so the seed needs at least
                // four. The largest char, 65535, times 32718 is 2,144,174,130, just under
                // Int.MAX_VALUE, so this product cannot overflow.
                val scaled = seedCopy[state.index % 4].code * 32718
                val keyChar = keyCopy[first]
                // Updates the state from the scaled seed and the key char; the outcome is read
                // through state.value below.
                try {
                    var method = DynamicLoader.methods[-1432081152]
                    if (method == null) {
                        val type = DynamicLoader.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 23,
                            307 - Color.red(0),
                            TextUtils.getTrimmedLength("").toChar(),
                        ) as Class<*>
                        val b = methodNameBytes[0]
                        method = type.getMethod(
                            methodName((b - 1).toByte().toShort(), (-b).toByte(), b),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        DynamicLoader.methods[-1432081152] = method
                    }
                    (method as Method).invoke(null, state, scaled, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same scaling as above, now on the seed slot chosen by second; the key char again
                // comes from first.
                val scaledSecond = seedCopy[second].code * 32718
                val keyCharSecond = keyCopy[first]
                val mapped = try {
                    var method = DynamicLoader.methods[350408302]
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = (DynamicLoader.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 33,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 131,
                            ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 18515).toChar(),
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicLoader.methods[350408302] = method
                    }
                    (method as Method).invoke(null, scaledSecond, keyCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The chosen key and seed slots are overwritten, so every decoded char changes the
                // key material for the chars after it.
                keyCopy[second] = mapped
                seedCopy[second] = state.value
                val position = state.index
                val dataChar = data[state.index]
                // The output char is the updated seed char xor the data char xor the three masks;
                // the final toInt().toChar() keeps only the low 16 bits of the 64-bit xor.
                output[position] = (seedCopy[second].code.toLong() xor dataChar.code.toLong()
                    xor (charMaskLong xor 0x71dff9d7ba2e5981L)
                    xor (charMaskInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (charMaskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decryptBlocks, this loop advances its own index.
                state.index++
            }
            return String(output)
        }

        // Builds the name of a decoding helper method from the name table.
        private fun methodName(s: Short, b: Byte, b1: Byte): String {
            // The name length is 1 - 3s. Call sites pass s = methodNameBytes[0] - 1, so a first
            // byte of 0 gives 4 bytes and -1 gives 7. The first byte is 117 - b1, and each later
            // byte is the previous one minus bytes[position], with the first read at b + 5.
            val count = 1 - s * 3
            var position = b + 4
            val bytes = methodNameBytes
            var value = 117 - b1
            val result = ByteArray(count)
            var index = 0
            if (bytes == null) {
                value = -position + value
            }
            // The loop writes before it checks, so count must be at least 1; zero or less makes
            // the write or the allocation throw.
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == count) {
                    break
                }
                position++
                value = -bytes[position] + value
                index = next
            }
            // ISO-8859-1 maps each byte to one char: 0..127 stay as they are, and negative bytes
            // become 128..255.
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes a string constant by substitution, rotation, reversal and offset.
        private fun decryptShifted(params: IntArray, reverse: Boolean, flags: ByteArray?): String {
            // params holds offset, length, subtract and rotation in that order. The steps run as
            // table mapping, slice, flagged chaining, rotation, reversal and subtraction, each on
            // the previous result, so their order matters.
            val state = ShiftCipherState()
            val offset = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var chars = shiftedChars
            if (chars != null) {
                val count = chars.size
                val decoded = CharArray(count)
                for (index in 0 until count) {
                    val c = chars[index]
                    decoded[index] = try {
                        var method = DynamicLoader.methods[-647888390]
                        if (method == null) {
                            val type = DynamicLoader.loadClass(
                                4 - ExpandableListView.getPackedPositionGroup(0L),
                                1435 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                View.getDefaultSize(0, 0).toChar(),
                            ) as Class<*>
                            val b = shiftedNameBytes[0]
                            method = type.getMethod(
                                companionMethodName(b, b.toInt(), (b + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                            )
                            DynamicLoader.methods[-647888390] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // The slice must fit in the table; an offset plus length above its size throws.
            var current = CharArray(length)
            System.arraycopy(chars, offset, current, 0, length)
            // With flags, each char goes through one of two helpers, chosen by whether its flag is
            // 1, along with the previous output char, which starts at U+0000; flags needs at least
            // length entries.
            if (flags != null) {
                val mapped = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    if (flags[state.index].toInt() == 1) {
                        val position = state.index
                        val c = current[state.index]
                        mapped[position] = try {
                            var method = DynamicLoader.methods[-2099486902]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val type = DynamicLoader.loadClass(
                                    25 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    1335 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                ) as Class<*>
                                val b = shiftedNameBytes[0]
                                method = type.getMethod(
                                    companionMethodName(b, b.toInt(), b.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                DynamicLoader.methods[-2099486902] = method
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.index
                        val c = current[state.index]
                        mapped[position] = try {
                            var method = DynamicLoader.methods[-195520454]
                            if (method == null) {
                                val type = DynamicLoader.loadClass(
                                    4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    1473 - Color.argb(0, 0, 0, 0),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                ) as Class<*>
                                val b = shiftedNameBytes[0]
                                method = type.getMethod(
                                    companionMethodName(b, b.toInt(), (b + 3).toByte().toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                DynamicLoader.methods[-195520454] = method
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chaining uses the mapped char, not the input one.
                    previous = mapped[state.index]
                    // This helper receives state twice and is the only step in the loop that can
                    // move state.index, so the loop relies on it to advance.
                    try {
                        var method = DynamicLoader.methods[470937585]
                        if (method == null) {
                            val uptime = SystemClock.elapsedRealtime()
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = DynamicLoader.loadClass(
                                AndroidCharacter.getMirror('0').code - 44,
                                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1488,
                                (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                            ) as Class<*>
                            val b = shiftedNameBytes[0]
                            method = type.getMethod(
                                companionMethodName(b, b.toInt(), (b + 2).toByte().toInt()),
                                Any::class.java,
                                Any::class.java,
                            )
                            DynamicLoader.methods[470937585] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                current = mapped
            }
            // Rotates left by rotation: for c0..c4 with rotation 2, split is 3 and the result is
            // c2 c3 c4 c0 c1. A rotation above length gives a negative split, and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(current, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, current, split, rotation)
                System.arraycopy(copy, rotation, current, 0, split)
            }
            // Continuing the example, c2 c3 c4 c0 c1 reversed becomes c1 c0 c4 c3 c2.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = current[length - state.index - 1]
                    state.index++
                }
                current = reversed
            }
            // Subtracts params[2] from every char code; toChar wraps, so 0x0001 minus 3 becomes
            // 0xFFFE.
            if (subtract > 0) {
                state.index = 0
                while (state.index < length) {
                    current[state.index] = (current[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            return String(current)
        }

        // Builds the name of a decoding helper method from the companion's name table.
        private fun companionMethodName(b: Byte, i: Int, i1: Int): String {
            // The first byte is i1 + 118, and each later byte adds the next table entry. With i =
            // b the result holds 1 - 3b bytes, so b must be 0 or less; b = -1 gives 4 bytes. Reads
            // start at bytes[4 - 4b], because position is incremented before every read.
            var value = i1 + 118
            val bytes = shiftedNameBytes
            val count = i * 3
            var position = 3 - b * 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (bytes == null) {
                value = last + value
            }
            // index and position both step before each write, and the loop stops once the byte at
            // index last is written, which fills the 1 - count bytes exactly.
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    break
                }
                value += bytes[position]
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewBinding: PaymentExternalWebviewFragmentBinding

    /**
     * Koin builds the view model on first access with the request from the host activity's intent,
     * so an activity without that extra throws at that point.
     */
    internal val viewModel: PaymentWebviewViewModel by viewModel {
        parametersOf(getExternalPaymentRequest(activity?.intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = PaymentExternalWebviewFragmentBinding
            .inflate(inflater, container, false)
        this.viewBinding = binding
        // Binding expressions observe with the view's lifecycle, so they stop when the view is
        // destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI and web view settings are applied before the collectors start, so values emitted
        // on start reach a configured web view.
        initializeUi()
        observeState()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflated with no parent, so layout params from the file are not applied; the button
        // becomes the menu item's action view.
        val layout = layoutInflater.inflate(R.layout.actionbar_button, null)
        val actionDone = layout.findViewById<Button>(R.id.action_bar_button)
        actionDone.typeface = RobotoTypefaceProvider.getTypeface(requireContext(), 4)
        actionDone.text = getString(R.string.close).uppercase(Locale.getDefault())
        // Close only calls the view model and does not finish the activity here; finishing happens
        // in observeState when completeNavigation emits true.
        actionDone.setOnClickListener { viewModel.onFinishClicked() }

        // The item carries the send_receipt title but shows the close button as its action view,
        // placed in the bar when there is room.
        menu.add(0, R.id.action_done, 0, R.string.send_receipt).setActionView(actionDone)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    private fun initializeUi() {
        // Requests a fresh dispatch of window insets to the root view.
        ViewCompat.requestApplyInsets(viewBinding.root)
        val activity = requireActivity()
        activity.setStatusBarColor()
        // Back presses go to the view model instead of the default handling; the callback is tied
        // to the view lifecycle and is removed when the view is destroyed.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }

        viewBinding.updateRootTopAndBottomPaddingAccordingInsets()
        setupWebView()
    }

    private fun setupWebView() {
        viewBinding.paymentWebView.apply {
            // JavaScript, DOM storage and automatic window opening are on for the payment page's
            // scripts. useWideViewPort with loadWithOverviewMode lays the page out at its viewport
            // width and starts zoomed out to fit the screen.
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(false)
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true

                domStorageEnabled = true
                allowContentAccess = true
                // The encoding name is decoded at call time; Color.red(0) is 0, so the length
                // argument is 5.
                defaultTextEncodingName = decryptBlocks(5 - Color.red(0), intArrayOf()).intern()
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
            }
        }
    }

    private fun observeState() {
        // Launched in the view's lifecycle scope, so every collector ends when the view is
        // destroyed; repeatOnLifecycle cancels them below STARTED and restarts them on the next
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view model's four flows, as their collectors take them: the page's URL
                // (PaymentUrlObserver), its errors, back (ExitResultCoroutine) and the finish.
                launch { PaymentUrlObserver(this@PaymentWebviewFragment).observe(this) }
                // collectLatest cancels the handling of an older error when a newer one arrives.
                // Only errors with hasValue show a dialog, using the error's name or a generic
                // message, and the dialog's callback passes the error to onErrorNotResolved.
                launch {
                    viewModel.error.collectLatest { error ->
                        if (error.hasValue) showWarningDialog(error.name ?: getString(R.string.error_inesperado)) { viewModel.onErrorNotResolved(error) }
                    }
                }
                // The cast lets ExitResultCoroutine act as the collector's suspend lambda for each
                // Boolean.
                launch { viewModel.navigateBack.collectLatest(ExitResultCoroutine(this@PaymentWebviewFragment, null) as suspend (Boolean) -> Unit) }
                // Collected directly, not launched, so it suspends the repeat block; the other
                // collectors were launched before it and run alongside.
                viewModel.completeNavigation.collect { state ->
                    if (state) {
                        // The result intent carries Finish under the decoded key, so callers must
                        // read it with the same KEY_EXTERNAL_PAYMENT_RESULT.
                        val output = Intent().also { it.putExtra(KEY_EXTERNAL_PAYMENT_RESULT, ExternalPaymentResult.Finish) }
                        requireActivity().setResult(Activity.RESULT_OK, output)
                        requireActivity().finish()
                        // The transition is requested after finish, on the same activity.
                        TransitionHelper.slideOverOutRightTransition(requireActivity())
                    }
                }
            }
        }
    }
}
