/*
 * Shows the receipt share screen inside its host activity. The request it works on comes from a
 * serializable extra on the activity's intent, and Koin builds the view model with that same
 * request. Once the view exists, the fragment adds a loading overlay and a back handler. It then
 * reacts to the view model's loading, continue, back and error streams by toggling the overlay,
 * launching an external share intent for a result, logging analytics events and closing the
 * activity, or showing a warning dialog. Most extra keys, event names, the intent action and the
 * URI scheme, authority and query names are produced at run time by five companion decoder
 * routines, which resolve their helper methods by reflection once and keep them in
 * ReflectionCache.
 */
package com.ixvaza.payments.receipt.share.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.payments.receipt.share.databinding.ReceiptShareFragmentBinding
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.ui.model.ToWhatsAppShareReceiptNavigationDirection
import com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import support.BlockDecoderState
import o.LongKeyDecoderState
import o.OperationResult
import support.ReflectionCache
import o.RoundsDecoderState
import support.ShiftDecoderState
import internal.XorDecoderState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import java.lang.reflect.Method

/**
 * Screen state lives in lateinit fields that onCreateView and onViewCreated fill in, plus the
 * companion's static decoding tables, which every instance shares.
 */
class ReceiptShareFragment : Fragment() {

    /**
     * Koin creates the view model lazily on first access and passes the request read from the
     * activity intent as its parameter. The host activity must therefore exist and carry the extra
     * by the time the view model is first touched, which happens in onCreateView.
     */
    internal val mViewModel: ReceiptShareViewModel by viewModel {
        parametersOf(getReceiptShareRequest(activity?.intent))
    }
    /**
     * A lazy injection, so the logger is resolved the first time an event is logged; every call
     * site reads analytics.value at the moment of logging.
     */
    private val analytics: Lazy<AnalyticsLogger> = inject<AnalyticsLogger>(AnalyticsLogger::class.java)

    /**
     * Assigned in onCreateView; setupLoading and every observer read it, so they must run after
     * onCreateView.
     */
    private lateinit var binding: ReceiptShareFragmentBinding
    /**
     * Read a second time from the intent in onCreateView, separately from the copy handed to the
     * view model; the analytics handlers take operationId from this field.
     */
    private lateinit var receiptShareRequest: ReceiptShareRequest
    /**
     * Created in setupLoading, which onViewCreated calls before setupObservers, because the
     * loading observer calls show and hide on it.
     */
    private lateinit var loadingView: LoadingViewInterface

    /**
     * The companion holds the static decoding material and routines. Its initializer runs once
     * when the class loads, before any fragment instance can use RECEIPT_SHARE_REQUEST or
     * getReceiptShareRequest.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * Masked with 3 to give the start value of the method-name build for the second helper
         * lookup in decodeXor.
         */
        private const val NAME_KEY = 133
        /**
         * These three keys start at zero and are set by initXorKeys in the static initializer.
         * decodeXor folds all three into every output char, so they must be assigned before the
         * first decode.
         */
        private var xorKeyLong = 0L
        private var xorKeyInt = 0
        private var xorKeyChar = '\u0000'

        private val longKeyNameBytes = byteArrayOf()
        /**
         * Used in two forms by decodeWithLongKey: XORed with a constant for the prepare step, and
         * passed raw as the third argument of the per-char helper.
         */
        private const val LONG_KEY = -8532690018378426169L

        private val roundsNameBytes = byteArrayOf()
        /**
         * Four char keys for decodeRounds. Each shift key is XORed with a long constant and cut to
         * a char before being added to a shifted half, and each mix key goes unchanged to the
         * reflected round helper.
         */
        private const val SECOND_MIX_KEY = '\u7380'
        private const val FIRST_SHIFT_KEY = '\ucc1a'
        private const val FIRST_MIX_KEY = '\u55df'
        private const val SECOND_SHIFT_KEY = '\ua8a5'

        private val shiftNameBytes = byteArrayOf()
        /**
         * Masked with 6, 7 and 5 to derive the start values of the three method-name builds in
         * decodeShifted.
         */
        private const val SHIFT_NAME_KEY = 107
        /**
         * Source table for decodeShifted; every char is passed through a reflected helper before
         * any slice is taken from it.
         */
        private val shiftTable = charArrayOf()

        private val blockNameBytes = byteArrayOf()
        /**
         * Decoded element by element in decodeBlocks before use; the block rounds index it up to
         * 17, so it needs at least 18 entries.
         */
        private val blockKeys = intArrayOf()

        @JvmField
        val RECEIPT_SHARE_REQUEST: String

        /**
         * initXorKeys must come first because decodeXor reads the three key fields while it builds
         * this string.
         */
        init {
            initXorKeys()
            // The mask keeps only the bits of the key-repeat delay above bit 15 and is XORed into
            // the first seed char inside decodeXor.
            val mask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            // Maps the sign of the float to -1, 0 or 1; decodeXor adds this offset to the third
            // table char.
            val offset = if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1
            // Each decoder writes its result into slot 0 of a one-element array instead of
            // returning it. The caller casts that slot to String, which fails if a decoder left it
            // null.
            RECEIPT_SHARE_REQUEST = (arrayOfNulls<Any>(1).also {
                decodeXor(mask, charArrayOf(), charArrayOf(), offset, charArrayOf(), it)
            }[0] as String).intern()
        }

        /**
         * Shared by the view model factory and onCreateView. The extra key is rebuilt on every
         * call by decodeBlocks and interned.
         */
        fun getReceiptShareRequest(intent: Intent?): ReceiptShareRequest {
            // Throws NullPointerException when the fragment has no activity or the activity has no
            // intent.
            intent!!
            val key = (arrayOfNulls<Any>(1).also {
                decodeBlocks(KeyEvent.getModifierMetaStateMask().toByte() + 49, intArrayOf(), it)
            }[0] as String).intern()
            // The cast to a non-null ReceiptShareRequest throws when the extra is missing or has
            // another type.
            return intent.getSerializableExtra(key) as ReceiptShareRequest
        }

        /**
         * Sets the keys that decodeXor mixes into every char; called only from the static
         * initializer.
         */
        private fun initXorKeys() {
            xorKeyLong = 8205551751029217665L
            xorKeyInt = -1171367551
            xorKeyChar = '\ud67e'
        }

        // Decodificadores de cadenas; los métodos auxiliares se resuelven por reflexión y quedan en caché
        private fun decodeXor(
            mask: Char,
            seed: CharArray,
            table: CharArray,
            offset: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // Decodes data one char at a time by keeping two working arrays, a seed copy and a
            // table copy, that four reflected helpers update as the loop runs. Each output char is
            // the current seed char XORed with the input char and with values derived from the
            // three xorKey fields. The result is stored in out[0].
            val state = XorDecoderState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The copies let the static seed and table arrays stay unchanged across calls, since
            // the loop overwrites entries in both copies.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Before the loop, the first seed char is XORed with the caller's mask and the third
            // table char is shifted by the offset; seed needs at least one entry and table at
            // least three.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val length = data.size
            val result = CharArray(length)
            state.index = 0
            // state.index is both the loop counter and an argument to the helpers, so they see the
            // current position.
            while (state.index < length) {
                val tableIndex = try {
                    // Each helper is looked up once through ReflectionCache.loadClass and
                    // getMethod, then stored under a fixed numeric slot so later chars and later
                    // calls skip the lookup.
                    var method = ReflectionCache.methods[1264827685]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 14,
                            971 - (android.os.Process.myTid() shr 22),
                            (1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 2
                        val nameShift = (nameStart - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // The method name is not stored as text; buildMethodName assembles it from
                        // nameBytes using the three small values derived above.
                        buildMethodName(nameStart, nameShift.toInt(), (nameShift - 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1264827685] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause gives callers the helper's own exception, while lookup
                    // errors with no cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // The second helper also receives the state and returns the seed position that
                // this iteration rewrites.
                val seedIndex = try {
                    var method = ReflectionCache.methods[1116259111]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val owner = ReflectionCache.loadClass(
                            39 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
                            523 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val nameStart = (NAME_KEY and 3).toByte()
                        val nameShift = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(nameStart, nameShift.toInt(), (nameShift - 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1116259111] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Seed chars are picked cyclically with index % 4, so the seed must hold at least
                // four chars. For example, position 6 reads seedCopy[2].
                val seedMixed = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // Called only for its effect: it gets the state, the scaled seed value and the
                // chosen table char, and its return value is ignored.
                try {
                    var method = ReflectionCache.methods[-1432081152]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777239,
                            307 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameShift = nameStart
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(nameStart, nameShift.toInt(), (nameShift - 1).toByte().toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1432081152] = method
                    }
                    (method as Method).invoke(null, state, seedMixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike seedMixed, this scales the seed char at the helper-chosen position rather
                // than the cyclic one.
                val indexMixed = seedCopy[seedIndex].code * 32718
                val tableValue = tableCopy[tableIndex]
                // The fourth helper combines the scaled seed value with the table char into one
                // char that replaces a table entry.
                val decoded = try {
                    var method = ReflectionCache.methods[350408302]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33,
                            android.os.Process.getGidForName("") + 132,
                            (18515 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[350408302] = method
                    }
                    (method as Method).invoke(null, indexMixed, tableValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableCopy and seedCopy at seedIndex makes later positions
                // depend on earlier ones, so chars must be decoded strictly from position 0
                // upward.
                tableCopy[seedIndex] = decoded
                seedCopy[seedIndex] = state.key
                val position = state.index
                val dataChar = data[state.index]
                // The three key fields are each XORed with the same long constant and cut to int
                // or char width before being combined, so only their low bits reach the final
                // 16-bit char.
                result[position] = (((seedCopy[seedIndex].code xor dataChar.code).toLong()
                        xor (xorKeyLong xor 0x71dff9d7ba2e5981L)
                        xor (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt()).toChar()
                // The loop advances the index itself here, unlike the other decoders, which leave
                // that step to a helper.
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a method name byte by byte: the first byte is 116 - start * 3, and each later
         * byte adds the next signed delta from nameBytes. The array size is 1 - length * 4, so
         * length must be 0 or negative. Length 0 gives one byte and returns before any delta is
         * read; length -1 gives five bytes, with deltas read from offset + 5 through offset + 8.
         */
        private fun buildMethodName(start: Byte, length: Int, offset: Short, out: Array<Any?>) {
            var value = 116 - start * 3
            val source = nameBytes
            val size = 1 - length * 4
            var index = offset + 4
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                // The index is advanced before the byte is written, so the first delta comes from
                // offset + 5, not offset + 4.
                index++
                val next = position + 1
                // toByte keeps only the low eight bits of the running sum, so the sum may exceed
                // the byte range without error.
                bytes[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += source[index]
                position = next
            }
        }

        /**
         * Decodes through a char array that has a four-char prefix followed by the payload. Each
         * payload char is XORed with a prefix char and passed, together with its payload offset
         * and LONG_KEY, to a reflected helper that returns the decoded char.
         */
        private fun decodeWithLongKey(length: Int, data: CharArray, out: Array<Any?>) {
            val state = LongKeyDecoderState()
            // The prepare step receives a long built by XORing LONG_KEY with a constant, along
            // with the caller's data and length.
            val chars = LongKeyDecoderState.prepare(LONG_KEY xor 0x6b41b274e570c68dL, data, length)
            // Starting at 4 skips the prefix, which the loop reads but never overwrites.
            state.index = 4
            while (state.index < chars.size) {
                // The offset is the position inside the payload; for example, index 4 is offset 0
                // and index 9 is offset 5.
                state.offset = state.index - 4
                val position = state.index
                // index % 4 always lands in the prefix, so positions 4, 8, 12 and so on share
                // prefix char 0 as their XOR partner.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = LONG_KEY
                val decoded = try {
                    var method = ReflectionCache.methods[-1235113930]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            3 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1435,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameShift = nameStart
                        val name = arrayOfNulls<Any>(1)
                        buildLongKeyMethodName(nameStart, nameShift.toInt(), nameShift, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1235113930] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char overwrites the encoded one in place; since only prefix chars
                // are read as partners, earlier results do not affect later ones.
                chars[position] = decoded
                // The loop never increments state.index itself, so it depends on this helper,
                // which gets the state twice, to move it forward and end the loop.
                try {
                    var method = ReflectionCache.methods[234402381]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            Color.green(0) + 174,
                            (TextUtils.getOffsetBefore("", 0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[234402381] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output skips the four-char prefix and keeps everything after it.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a method name of length * 4 + 1 bytes. The first byte is 122 - start * 2, and
         * each later byte adds the next delta from longKeyNameBytes, read from offset * 4 + 4
         * upward. Length 0, as passed from decodeWithLongKey, yields one byte and reads no delta.
         */
        private fun buildLongKeyMethodName(start: Byte, offset: Int, length: Byte, out: Array<Any?>) {
            var index = offset * 4 + 4
            val size = length * 4 + 1
            val source = longKeyNameBytes
            var value = 122 - start * 2
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                val previous = index
                index++
                value = previous + size
            }
            while (true) {
                val next = position + 1
                // The byte is written before the size check, so the last byte is always stored
                // before the name is returned.
                bytes[position] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // The delta is read before the index is advanced, so the first delta comes from
                // offset * 4 + 4 itself.
                val delta = source[index]
                index++
                value += delta
                position = next
            }
        }

        /**
         * Decodes chars two at a time. Each pair goes through 16 rounds in which the two halves
         * update each other through a reflected helper, with the sum stepping down each round. The
         * decoded pairs are collected in result, and only the first length chars are returned.
         */
        private fun decodeRounds(length: Int, data: CharArray, out: Array<Any?>) {
            val state = RoundsDecoderState()
            val result = CharArray(data.size)
            state.index = 0
            // The pair is reused for every block; the rounds read and write its two slots in
            // place.
            val pair = CharArray(2)
            while (state.index < data.size) {
                pair[0] = data[state.index]
                // Reads one char past the current position, so data must have an even number of
                // chars.
                pair[1] = data[state.index + 1]
                // Each block restarts the sum at 58224, so every pair is decoded independently of
                // the others.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // leftMixed is the left char plus the sum, XORed with the left char shifted
                    // left by 4 plus the first shift key after it is folded to a char.
                    val leftMixed = (left.code + sum) xor ((left.code shl 4)
                            + (FIRST_SHIFT_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    val firstMix = FIRST_MIX_KEY
                    // The helper combines the right char, both mixes of the left char and
                    // FIRST_MIX_KEY into the new right char.
                    val newRight = try {
                        var method = ReflectionCache.methods[-1727891620]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                13 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1501,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameShift = nameStart
                            val name = arrayOfNulls<Any>(1)
                            buildRoundsMethodName(
                                nameStart.toShort(),
                                nameShift.toShort(),
                                (nameShift + 1).toByte().toShort(),
                                name
                            )
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-1727891620] = method
                        }
                        (method as Method).invoke(null, right.code, leftMixed, leftShifted, firstMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right slot is updated before the second half-round, because that
                    // half-round is computed from the new right value.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMixed = (newRight.code + sum) xor ((newRight.code shl 4)
                            + (SECOND_SHIFT_KEY.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val secondMix = SECOND_MIX_KEY
                    // The second half-round mirrors the first, with the halves swapped and the
                    // second pair of keys.
                    val newLeft = try {
                        // Uses the same cache slot as the first half-round, which has already
                        // filled it earlier in the same round, so this loading branch runs only
                        // while that slot is still empty.
                        var method = ReflectionCache.methods[-1727891620]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                            val owner = ReflectionCache.loadClass(
                                View.resolveSize(0, 0) + 13,
                                1501 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameShift = nameStart
                            val name = arrayOfNulls<Any>(1)
                            buildRoundsMethodName(
                                nameStart.toShort(),
                                nameShift.toShort(),
                                (nameShift + 1).toByte().toShort(),
                                name
                            )
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-1727891620] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMixed, rightShifted, secondMix.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // The sum falls by 40503 per round: 58224, then 17721, then -22782, continuing
                    // as a plain Int through all 16 rounds.
                    sum -= 40503
                }
                // The finished pair goes to the same two positions it was read from.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // As in decodeWithLongKey, the loop relies on this helper to move state.index to
                // the next pair.
                try {
                    var method = ReflectionCache.methods[632818852]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 57,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1543,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val nameShift = nameStart
                        val name = arrayOfNulls<Any>(1)
                        buildRoundsMethodName(nameStart.toShort(), nameShift.toShort(), nameShift.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[632818852] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cutting to length drops any padding char that was needed to make the data length
            // even.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds a method name of 1 - start * 3 bytes, where start must be 0 or negative. The
         * first byte is shift * 4 + 107, and each later byte subtracts the next delta from
         * roundsNameBytes, starting at index 4 - offset * 2 because the index is incremented
         * before use. The calls in decodeRounds pass start 0, which gives a single byte.
         */
        private fun buildRoundsMethodName(start: Short, offset: Short, shift: Short, out: Array<Any?>) {
            var index = 3 - offset * 2
            var value = shift * 4 + 107
            val source = roundsNameBytes
            val scaled = start * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                value = -index + last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                // The loop ends after writing position last, which is size - 1, so every slot is
                // filled.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[index]
                position = next
                value = -delta + value
            }
        }

        /**
         * params holds start, length, subtract and rotation in that order. The method maps the
         * whole shiftTable through a helper, copies length chars from start, optionally remaps
         * each char through one of two helpers chosen by flags, then rotates, reverses and
         * subtracts. Each stage runs only when its argument enables it.
         */
        private fun decodeShifted(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val state = ShiftDecoderState()
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            // All table chars are decoded first, even though only the slice from start to start +
            // length is used.
            var table = shiftTable
            if (table != null) {
                val tableLength = table.size
                val decodedTable = CharArray(tableLength)
                for (i in 0 until tableLength) {
                    val c = table[i]
                    val decoded = try {
                        var method = ReflectionCache.methods[-647888390]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                MotionEvent.axisFromString("") + 5,
                                1435 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val nameStart = (SHIFT_NAME_KEY and 6).toByte()
                            val nameShift = (nameStart - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildShiftedMethodName(
                                nameStart.toShort(),
                                nameShift.toInt(),
                                (nameShift - 1).toByte().toInt(),
                                name
                            )
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-647888390] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decoded
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // Throws if start + length is beyond the decoded table.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val mapped = CharArray(length)
                state.index = 0
                // previous carries the last remapped char, so each char's mapping depends on the
                // one decoded before it; the first char is paired with char 0.
                var previous = '\u0000'
                while (state.index < length) {
                    // A flag of 1 selects one helper, and any other value selects the other; both
                    // take the current char and the previous output. flags needs at least length
                    // entries.
                    if (flags[state.index].toInt() == 1) {
                        val position = state.index
                        val current = chars[state.index]
                        val decoded = try {
                            var method = ReflectionCache.methods[-2099486902]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val owner = ReflectionCache.loadClass(
                                    24 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1334,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                                ) as Class<*>
                                val nameStart = (SHIFT_NAME_KEY and 7).toByte()
                                val nameShift = (nameStart - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildShiftedMethodName(
                                    nameStart.toShort(),
                                    nameShift.toInt(),
                                    (nameShift - 1).toByte().toInt(),
                                    name
                                )
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = decoded
                    } else {
                        val position = state.index
                        val current = chars[state.index]
                        val decoded = try {
                            var method = ReflectionCache.methods[-195520454]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    1473 - TextUtils.getCapsMode("", 0, 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameShift = nameStart
                                val name = arrayOfNulls<Any>(1)
                                buildShiftedMethodName(
                                    nameStart.toShort(),
                                    nameShift.toInt(),
                                    (nameShift - 1).toByte().toInt(),
                                    name
                                )
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = decoded
                    }
                    // The previous char is taken from the output, not the input, so a change in
                    // one position affects every later one.
                    previous = mapped[state.index]
                    // The loop does not increment state.index here; this helper must advance it.
                    try {
                        var method = ReflectionCache.methods[470937585]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                                Drawable.resolveOpacity(0, 0) + 1489,
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val nameStart = (SHIFT_NAME_KEY and 5).toByte()
                            val nameShift = (nameStart - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildShiftedMethodName(
                                nameStart.toShort(),
                                nameShift.toInt(),
                                (nameShift - 1).toByte().toInt(),
                                name
                            )
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[470937585] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mapped
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, copy positions 0
            // and 1 move to 3 and 4, and positions 2 to 4 move to 0 to 2, so the chars abcde
            // become cdeab. Rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the chars after rotation; for example, cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Each char is lowered by params[2]; for example, with subtract 3, the char code 100
            // becomes 97. Results below zero wrap around within the 16-bit char range.
            if (subtract > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index++
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a method name of length * 2 + 1 bytes. The first byte is 121 - start, and each
         * later byte subtracts the next delta from shiftNameBytes. Because the index is
         * incremented before each write, length 1 gives three bytes with deltas read from offset +
         * 5 and offset + 6.
         */
        private fun buildShiftedMethodName(start: Short, length: Int, offset: Int, out: Array<Any?>) {
            var value = 121 - start
            val source = shiftNameBytes
            val last = length * 2
            var index = offset + 4
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value += -index
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The check comes after the write, so position last is filled before the name is
                // returned.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -source[index]
            }
        }

        /**
         * Decodes ints as 64-bit blocks in a Feistel pattern. Each pair of ints is split into a
         * left and a right 32-bit half, run through 16 keyed rounds, unswapped and XORed with two
         * final keys, then written back as four chars. The output is cut to length.
         */
        private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
            val state = BlockDecoderState()
            val block = CharArray(4)
            // Each int carries two 16-bit chars, so the output has twice as many chars as data has
            // ints.
            val result = CharArray(data.size * 2)
            var keys = blockKeys
            // Every entry of blockKeys goes through the same reflected helper before use; this
            // first pass determines keyCount.
            if (keys != null) {
                val count = keys.size
                val decodedKeys = IntArray(count)
                for (i in 0 until count) {
                    val key = keys[i]
                    val decoded = try {
                        var method = ReflectionCache.methods[-1936319349]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 4,
                                1611 - ImageFormat.getBitsPerPixel(0),
                                (65419 - View.MeasureSpec.getMode(0)).toChar()
                            ) as Class<*>
                            val nameStart = blockNameBytes[0]
                            val name = arrayOfNulls<Any>(1)
                            buildBlocksMethodName(nameStart.toShort(), (nameStart + 2).toByte(), nameStart, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-1936319349] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[i] = decoded
                }
                keys = decodedKeys
            }
            val keyCount = keys.size
            val roundKeys = IntArray(keyCount)
            // blockKeys is decoded again with the same helper slot, and this second result is what
            // fills roundKeys.
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val decodedKeys = IntArray(count)
                var i = 0
                while (i < count) {
                    val key = sourceKeys[i]
                    val decoded = try {
                        // Uses the same cache slot as the first pass, which has normally filled it
                        // already.
                        var method = ReflectionCache.methods[-1936319349]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                            val owner = ReflectionCache.loadClass(
                                (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 4,
                                Color.red(0) + 1612,
                                (TextUtils.getTrimmedLength("") + 65419).toChar()
                            ) as Class<*>
                            val nameStart = blockNameBytes[0]
                            val name = arrayOfNulls<Any>(1)
                            buildBlocksMethodName(nameStart.toShort(), (nameStart + 2).toByte(), nameStart, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-1936319349] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[i] = decoded
                    i++
                }
                sourceKeys = decodedKeys
            }
            // roundKeys is a fresh array on each call, so swapKeys can change it without touching
            // the static blockKeys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Splits two ints into four chars, high half then low half; toChar keeps only the
                // low 16 bits. The block reads data[index + 1], so data needs an even length.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Joining the halves restores the original ints; for example, 0x00410042 splits
                // into 0x0041 and 0x0042 and rejoins to 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeys runs once before and once after each block, and the rounds and final
                // XORs read roundKeys between the two calls.
                BlockDecoderState.swapKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with its round key, mixes it, and asks the
                    // helper for the next value; the old right half becomes the new left half.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecoderState.mix(state.left)
                    // The helper gets the state three times plus the mixed value and returns the
                    // value that becomes the new right half.
                    val next = try {
                        var method = ReflectionCache.methods[1613117724]
                        if (method == null) {
                            val pointLength = PointF.length(0f, 0f)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                4 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1),
                                1613 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 65420).toChar()
                            ) as Class<*>
                            val nameStart = blockNameBytes[0]
                            val name = arrayOfNulls<Any>(1)
                            buildBlocksMethodName(nameStart.toShort(), (nameStart + 3).toByte(), nameStart, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[1613117724] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the exchange made by the last round, as the Feistel pattern
                // requires before the output keys are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // Round keys 16 and 17 are applied after the 16 rounds, so roundKeys needs at
                // least 18 entries.
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr fills with zeros, so the high char takes exactly the top 16 bits, even for
                // negative halves.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecoderState.swapKeys(roundKeys)
                // Output positions are index * 2 through index * 2 + 3, which lines up with two
                // ints per block.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // The block loop depends on this helper to move state.index past the block's ints.
                try {
                    var method = ReflectionCache.methods[-1698675553]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 905,
                            (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val nameStart = blockNameBytes[0]
                        val name = arrayOfNulls<Any>(1)
                        buildBlocksMethodName(nameStart.toShort(), nameStart, nameStart, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cutting to length drops any trailing chars from the last block that are not part of
            // the string.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds a method name of 1 - start * 3 bytes, where start must be 0 or negative. The
         * first byte is 117 - shift, and each later byte subtracts the next delta from
         * blockNameBytes, read from 4 - offset * 4 upward. All callers take start and offset from
         * blockNameBytes[0].
         */
        private fun buildBlocksMethodName(start: Short, shift: Byte, offset: Byte, out: Array<Any?>) {
            val scaled = start * 3
            val source = blockNameBytes
            var index = 4 - offset * 4
            var value = 117 - shift
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (source == null) {
                value = index + -last
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -source[index]
                index++
            }
        }
    }

    /**
     * Registered as a property initializer, which runs while the fragment is being constructed and
     * so before it is created, as the Activity Result API requires; each share launch returns
     * through onShareResult.
     */
    private val shareReceiptResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onShareResult(result)
        }

    /**
     * Only a canceled result closes the flow; any other result code leaves the screen open.
     */
    private fun onShareResult(result: ActivityResult) {
        // Al volver del share con RESULT_CANCELED se cierra el flujo con RESULT_OK
        if (result.resultCode == Activity.RESULT_CANCELED) {
            finishFlow()
        }
    }

    /**
     * Inflates the data-bound layout and reads the request; the request has to be set here because
     * observers in onViewCreated read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReceiptShareFragmentBinding.inflate(inflater, container, false).apply {
            // Binding the view lifecycle lets the layout's LiveData expressions update the view
            // and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
        }
        // Reading the request here also fails early, before any observer exists, when the activity
        // lacks the extra.
        receiptShareRequest = getReceiptShareRequest(activity?.intent)
        return binding.root
    }

    /**
     * Logs the screen view on every resume, so returning from the share app logs it again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.logScreen()
    }

    /**
     * setupLoading must come before setupObservers, because the loading observer uses loadingView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoading()
        setupObservers()
    }

    /**
     * The overlay is attached to the binding's root container and inflated from the shared loading
     * layout.
     */
    private fun setupLoading() {
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            com.ixvaza.view.loading.R.layout.dialog_loading,
            LayoutInflater.from(context)
        )
        // Back presses are sent to the view model instead of closing the screen directly; the
        // callback is removed when the view lifecycle ends. In this fragment, the activity closes
        // only in the navigateBack observer or in finishFlow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            mViewModel.backRequested()
        }
    }

    private fun setupObservers() {
        // Registered with the fragment as owner rather than viewLifecycleOwner, so it follows the
        // fragment's lifecycle.
        mViewModel.loading.observe(this) { isLoading ->
            if (isLoading) loadingView.show() else loadingView.hide()
        }

        // Each continue request received here triggers one share attempt with the given phone
        // number and receipt message.
        mViewModel.onContinueRequested.observeEvent(viewLifecycleOwner) { navigationDirection ->
            shareViaWhatsApp(navigationDirection)
        }

        // Logs a back event and then finishes the activity with a fade transition, without setting
        // a result code.
        mViewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            val logger = analytics.value
            val bundle = Bundle()
            val request = receiptShareRequest
            val operationIdKey = (arrayOfNulls<Any>(1).also {
                decodeRounds(12 - KeyEvent.getDeadChar(0, 0), charArrayOf(), it)
            }[0] as String).intern()
            // When operationId is null, the event is logged with an empty bundle.
            request.operationId?.let { bundle.putInt(operationIdKey, it) }
            val eventName = (arrayOfNulls<Any>(1).also {
                decodeRounds(35 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), it)
            }[0] as String).intern()
            logger.logEvent(CustomEvent(eventName, bundle))
            // If the fragment is already detached, nothing is finished.
            activity?.let {
                it.finish()
                TransitionHelper.fadeInFadeOut(it)
            }
        }

        // Only Failure values show the dialog; any other value of the error stream is ignored.
        mViewModel.error.observe(viewLifecycleOwner) { error ->
            if (error.value is OperationResult.Failure) {
                val logger = analytics.value
                val eventName = (arrayOfNulls<Any>(1).also {
                    decodeShifted(intArrayOf(), true, byteArrayOf(), it)
                }[0] as String).intern()
                logger.logEvent(CustomEvent(eventName, Bundle()))
                // The title falls back to the generic error string when error.name is null, and
                // the body is empty when error.tag is null. The single button hands the error to
                // ReceiptShareErrorAction.
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle(
                        error.name
                            ?: getString(com.ixvaza.commonresources.R.string.generic_dialog_error_title)
                    )
                    .setContentText(error.tag ?: "")
                    .addButton(
                        com.ixvaza.commonresources.R.string.understood,
                        GenericAlertDialog.ButtonStyle.DISMISS,
                        ReceiptShareErrorAction(this@ReceiptShareFragment, error)
                    )
                    .build(requireContext())
                    .show()
            }
        }
    }

    /**
     * Logs a share event, then builds an intent whose action, URI scheme, authority and query
     * names are all decoded, with the phone number and receipt message as query values. It
     * launches the intent for a result and shows a toast when no app can handle it.
     */
    private fun shareViaWhatsApp(navigationDirection: ToWhatsAppShareReceiptNavigationDirection) {
        val logger = analytics.value
        val bundle = Bundle()
        val request = receiptShareRequest
        val operationIdKey = (arrayOfNulls<Any>(1).also {
            decodeWithLongKey(ExpandableListView.getPackedPositionType(0L), charArrayOf(), it)
        }[0] as String).intern()
        // The same bundle key and null handling as in the navigateBack observer, but here the key
        // is decoded by decodeWithLongKey.
        request.operationId?.let { bundle.putInt(operationIdKey, it) }
        val eventName = (arrayOfNulls<Any>(1).also {
            decodeWithLongKey(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf(), it)
        }[0] as String).intern()
        logger.logEvent(CustomEvent(eventName, bundle))
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val action = (arrayOfNulls<Any>(1).also {
            decodeWithLongKey(
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1,
                charArrayOf(),
                it
            )
        }[0] as String).intern()
        // The action is decoded at run time and the data URI is attached below, so the activity
        // that resolves depends on both.
        val shareIntent = Intent(action)
        // Uri.Builder encodes the query values, so spaces and symbols in the phone number or
        // message do not break the URI.
        val builder = Uri.Builder()
        builder.scheme((arrayOfNulls<Any>(1).also {
            decodeWithLongKey(KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf(), it)
        }[0] as String).intern())
        builder.authority((arrayOfNulls<Any>(1).also {
            decodeWithLongKey(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), it)
        }[0] as String).intern())
        builder.appendQueryParameter((arrayOfNulls<Any>(1).also {
            decodeWithLongKey(ExpandableListView.getPackedPositionType(0L), charArrayOf(), it)
        }[0] as String).intern(), navigationDirection.phoneNumber)
        builder.appendQueryParameter((arrayOfNulls<Any>(1).also {
            decodeWithLongKey(View.resolveSize(0, 0), charArrayOf(), it)
        }[0] as String).intern(), navigationDirection.shareableReceipt.message)
        // The data is set last, after every query parameter has been appended.
        shareIntent.data = builder.build()
        try {
            // launch throws ActivityNotFoundException synchronously when no activity matches,
            // which the catch below handles.
            shareReceiptResultLauncher.launch(shareIntent)
        } catch (e: ActivityNotFoundException) {
            // A separate failure event is logged with an empty bundle before the user is told that
            // no app was found.
            val failureLogger = analytics.value
            val failureEventName = (arrayOfNulls<Any>(1).also {
                decodeWithLongKey(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), it)
            }[0] as String).intern()
            failureLogger.logEvent(CustomEvent(failureEventName, Bundle()))
            // The toast is skipped when the fragment has no context; the message combines a
            // generic template with the share action's label.
            context?.let {
                Toast.makeText(
                    it,
                    it.getString(
                        com.ixvaza.commonresources.R.string.no_app_found_for,
                        it.getString(com.ixvaza.payments.receipt.share.R.string.receipt_share_action_share_via_whatsapp)
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The result is set before finish, so the caller receives RESULT_OK. The transition helper
     * runs after finish, matching the order in the navigateBack observer.
     */
    private fun finishFlow() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
        TransitionHelper.fadeInFadeOut(requireActivity())
    }
}
