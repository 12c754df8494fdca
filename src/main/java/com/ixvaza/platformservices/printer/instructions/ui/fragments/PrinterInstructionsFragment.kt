/*
 * Shows the printer instructions screen, bound to a view model that Koin supplies, and finishes
 * the host activity with RESULT_OK when the view model emits navigateBack. onCreateView inflates
 * the binding, onViewCreated then sets the buttons from the launching intent and starts observing,
 * and onResume logs the screen. The intent extra key and SHOW_BOTTOM_DISMISS are built at run time
 * by two decoders in the companion object. These decoders get helper methods by reflection through
 * ReflectionRegistry, store them in its methodCache, and reuse a cached entry whenever one is
 * present.
 */
package com.ixvaza.platformservices.printer.instructions.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.platformservices.printer.instructions.databinding.PrinterInstructionsFragmentBinding
import com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.BlockCursor
import support.ReflectionRegistry
import support.XorCursor

/**
 * Fragment that shows the printer instructions.
 *
 * When the launching intent asks for a bottom dismiss, the back button is hidden
 * and the understood button is shown instead.
 */
class PrinterInstructionsFragment : Fragment() {

    /**
     * Koin resolves this lazily on first access, which happens in onCreateView, and owns the
     * instance for this fragment.
     */
    private val viewModel: PrinterInstructionsViewModel by viewModel()

    /**
     * Assigned only in onCreateView; setUI reads it, so setUI must not run before the view exists.
     */
    private lateinit var binding: PrinterInstructionsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrinterInstructionsFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData read by the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one logs it again.
        viewModel.logScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already assigned here, because onCreateView runs before onViewCreated.
        setUI()
        observeResult()
    }

    private fun setUI() {
        activity?.setStatusBarColor()

        // The flag comes from the hosting activity's intent, not from fragment arguments.
        val isBottomDismiss = showBottomDismiss(requireActivity().intent)
        // Only the true case changes anything; otherwise both buttons keep the visibility set in
        // the layout.
        if (isBottomDismiss) {
            binding.ibBack.visibility = View.INVISIBLE
            binding.understoodButton.visibility = View.VISIBLE
        }
    }

    private fun observeResult() {
        // When the view model asks to navigate back, finish the host activity with RESULT_OK.
        viewModel.navigateBack.observe(this) {
            // Inside apply, this is the activity, so TransitionHelper receives the activity; when
            // the fragment is detached the whole block is skipped.
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
                // The transition call comes after finish, so it runs while the activity is
                // finishing.
                TransitionHelper.outToDownTransition(this)
            }
        }
    }

    companion object {
        // Key mixed into every character decoded by decodeXor.
        private const val XOR_KEY = -8946095854451372052L

        // Bytes from which the reflective method names are built.
        private val XOR_NAME_BYTES = byteArrayOf()
        private val BLOCK_NAME_BYTES = byteArrayOf()

        // Round keys used by decodeBlocks.
        private const val FIRST_MIX_KEY = '\u8093'
        private const val FIRST_ROUND_KEY = '\ue4f8'
        private const val SECOND_MIX_KEY = '\u4d50'
        private const val SECOND_ROUND_KEY = '\ua7db'

        /**
         * Computed once when the companion is first loaded; intern() makes equal keys share one
         * String instance. Color.green(0) is 0, so the seed passed is 43933.
         */
        @JvmField
        val SHOW_BOTTOM_DISMISS: String = decodeXor(43933 - Color.green(0), charArrayOf()).intern()

        /**
         * getBooleanExtra falls back to false when the extra is missing, so intents without it
         * keep the default buttons.
         */
        fun showBottomDismiss(intent: Intent): Boolean =
            intent.getBooleanExtra(decodeBlocks(KeyEvent.normalizeMetaState(0) + 71, charArrayOf()).intern(), false)

        // Decodes a string by xor-ing each character with a key obtained reflectively.
        private fun decodeXor(seed: Int, chars: CharArray): String {
            // Every reflective call goes through Method.invoke, so failures reach the catch
            // wrapped as InvocationTargetException.
            try {
                val cursor = XorCursor()
                cursor.seed = seed
                val length = chars.size
                // In the first pass, each input character yields a long value, stored at the same
                // position.
                val keys = LongArray(length)
                cursor.index = 0
                // The loop only ends if the invoked advance method changes cursor.index, because
                // nothing else here changes it.
                while (cursor.index < chars.size) {
                    val position = cursor.index
                    val c = chars[cursor.index]
                    // The integer is only a cache key; a hit skips loadClass and getMethod
                    // entirely.
                    var keyMethod = ReflectionRegistry.methodCache.get(-524510709)
                    if (keyMethod == null) {
                        // The arguments come from framework calls with fixed results. For example,
                        // TextUtils.lastIndexOf("", '0') returns -1, which gives 1439.
                        val type = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                            TextUtils.lastIndexOf("", '0') + 1440,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        ) as Class<*>
                        keyMethod = type.getMethod(
                            xorMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(-524510709, keyMethod)
                    }
                    // The method is static (null receiver). It gets the character code and the
                    // same cursor twice, and its boxed Long result is unboxed by the cast.
                    val key = (keyMethod as Method).invoke(null, c.code, cursor, cursor) as Long
                    // The two constants are combined first, and then one xor per element is
                    // applied to the reflective result.
                    keys[position] = key xor (XOR_KEY xor 0x59298fe33e296edfL)
                    var advanceMethod = ReflectionRegistry.methodCache.get(-1484494165)
                    if (advanceMethod == null) {
                        val classIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = ReflectionRegistry.loadClass(
                            classIndex,
                            elapsedCpuTime.compareTo(0L) + 1599,
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        advanceMethod = type.getMethod(xorMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                // The second pass resets the cursor and walks the keys with the same advance
                // method, reusing the cached entry from the first pass.
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    // Only the low 16 bits survive. For example, a key of 0x12345 becomes the
                    // character 0x2345.
                    decoded[cursor.index] = keys[cursor.index].toInt().toChar()
                    var advanceMethod = ReflectionRegistry.methodCache.get(-1484494165)
                    if (advanceMethod == null) {
                        val type = ReflectionRegistry.loadClass(
                            View.combineMeasuredStates(0, 0) + 4,
                            TextUtils.getOffsetBefore("", 0) + 1600,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        advanceMethod = type.getMethod(xorMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Rethrows the underlying exception from InvocationTargetException, so callers see
                // the helper's own failure, or the original error if it has no cause.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflective method used by decodeXor.
        private fun xorMethodName(count: Byte, offset: Short, start: Short): String {
            // Each output byte is the previous one plus the next table byte. With start 1 the
            // first byte is 102, and the table is read from index offset*2+4.
            var value = start * 2 + 100
            val data = XOR_NAME_BYTES
            var position = offset * 2 + 4
            val last = count * 2
            // count*2+1 bytes are produced. With count 0 the loop returns after writing one byte
            // and never indexes the table.
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name length
                    // equals the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += data[position]
                position++
            }
        }

        // Decodes a string two characters at a time over 16 reflective rounds.
        private fun decodeBlocks(length: Int, chars: CharArray): String {
            // The catch below unwraps exceptions the same way as in decodeXor.
            try {
                val cursor = BlockCursor()
                val decoded = CharArray(chars.size)
                cursor.index = 0
                val pair = CharArray(2)
                // Characters are consumed in pairs and index+1 is read directly, so the input must
                // have an even length.
                while (cursor.index < chars.size) {
                    pair[0] = chars[cursor.index]
                    pair[1] = chars[cursor.index + 1]
                    // The round counter starts at 58224 and drops by 40503 after each round.
                    // Because it is an Int, after 16 rounds it is -589824.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // The left half is mixed with the round counter and its own value shifted
                        // left by 4. The key constant is cut to its low 16 bits by the
                        // toInt().toChar() step.
                        val leftMix = (left.code + sum) xor ((left.code shl 4) +
                            (FIRST_MIX_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        var firstMethod = ReflectionRegistry.methodCache.get(-1727891620)
                        if (firstMethod == null) {
                            val classIndex = 12 - ImageFormat.getBitsPerPixel(0)
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionRegistry.loadClass(
                                classIndex,
                                1502 - actionKeyTimeout.compareTo(0L),
                                (1 - uptime.compareTo(0L)).toChar()
                            ) as Class<*>
                            val first = BLOCK_NAME_BYTES[0]
                            val shifted = (first - 1).toByte()
                            firstMethod = type.getMethod(
                                blockMethodName(shifted, (-shifted).toByte().toInt(), first),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-1727891620, firstMethod)
                        }
                        // The invoked helper returns a boxed Char that replaces the right half.
                        // The next step reads this new value, so the order matters.
                        val newRight = (firstMethod as Method).invoke(
                            null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code
                        ) as Char
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (SECOND_MIX_KEY.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        // This lookup uses the same cache key as the first half-round, so after
                        // the first fill both half-rounds share one Method.
                        var secondMethod = ReflectionRegistry.methodCache.get(-1727891620)
                        if (secondMethod == null) {
                            val classIndex = KeyEvent.getModifierMetaStateMask().toByte() + 14
                            val classOffset = 1501 - TextUtils.indexOf("", "", 0)
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionRegistry.loadClass(
                                classIndex,
                                classOffset,
                                (1 - uptime.compareTo(0L)).toChar()
                            ) as Class<*>
                            val first = BLOCK_NAME_BYTES[0]
                            val shifted = (first - 1).toByte()
                            secondMethod = type.getMethod(
                                blockMethodName(shifted, (-shifted).toByte().toInt(), first),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-1727891620, secondMethod)
                        }
                        // The left half is updated from the new right half, which completes one
                        // round of the pair.
                        pair[0] = (secondMethod as Method).invoke(
                            null, currentLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code
                        ) as Char
                        // One example step: 58224 - 40503 = 17721 after the first round.
                        sum -= 40503
                        round++
                    }
                    // After all 16 rounds, both halves are written back at their original
                    // positions.
                    decoded[cursor.index] = pair[0]
                    decoded[cursor.index + 1] = pair[1]
                    // The advance method has its own cache key, separate from the round helper.
                    var advanceMethod = ReflectionRegistry.methodCache.get(632818852)
                    if (advanceMethod == null) {
                        val type = ReflectionRegistry.loadClass(
                            View.MeasureSpec.getSize(0) + 57,
                            Color.green(0) + 1543,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val first = BLOCK_NAME_BYTES[0]
                        advanceMethod = type.getMethod(
                            blockMethodName((first - 1).toByte(), first.toInt(), first),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(632818852, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                // Only the first length characters are returned, which drops any trailing padding
                // from the pairwise layout.
                return String(decoded, 0, length)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflective method used by decodeBlocks.
        private fun blockMethodName(start: Byte, base: Int, count: Byte): String {
            // position is incremented before each byte is written, so the first table read uses
            // index start+5.
            var position = start + 4
            // length is 1 - count*4. For example, a count of -1 gives 5 bytes.
            val length = 1 - count * 4
            var value = base * 4 + 107
            val data = BLOCK_NAME_BYTES
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                position++
                bytes[i] = value.toByte()
                if (++i == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Unlike xorMethodName, each following byte subtracts the table entry instead of
                // adding it.
                value += -data[position]
            }
        }
    }
}
