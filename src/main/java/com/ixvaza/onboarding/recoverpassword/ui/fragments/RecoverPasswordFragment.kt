/*
 * Shows a password-recovery screen. It inflates a data-bound layout, gives it a Koin-injected view
 * model, and reacts to that view model's loading, navigation and error streams. The view model is
 * created lazily with a default email read from the launching activity's intent, and the name of
 * that intent extra is built at call time by decodeKey. The companion object holds decoding state
 * and tables; its init block fills them through initDecodeTables before decodeConstant produces
 * DEFAULT_EMAIL, so that order must be kept. The decoders look up helper methods by reflection,
 * cache them in ReflectiveLookup.methodCache under integer ids, and return results through
 * one-element out arrays.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.onboarding.recoverpassword.R
import com.ixvaza.onboarding.recoverpassword.databinding.RecoverPasswordFragmentBinding
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import com.ixvaza.viewutils.extensions.setStatusBarColor
import support.DecodeState
import common.ErrorModel
import common.LoopCursor
import support.ReflectiveLookup
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecoverPasswordFragment : Fragment() {
    private lateinit var binding: RecoverPasswordFragmentBinding
    private lateinit var loadingView: LoadingViewInterface
    /**
     * The delegate resolves the view model only on first access, so requireActivity() runs then
     * and throws if the fragment is not attached. The first access is the binding assignment in
     * onCreateView, when an activity is present.
     */
    private val viewModel: RecoverPasswordViewModel by viewModel {
        parametersOf(getDefaultEmail(requireActivity().intent))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false, so container only supplies layout params and the fragment
        // manager adds the returned root itself.
        binding = RecoverPasswordFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not observe and the
        // bound views would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeState, because the loading observer calls the lateinit
        // loadingView and would throw UninitializedPropertyAccessException if a loading value
        // arrived before it was assigned.
        setupLoadingView()
        observeState()
    }

    private fun setupLoadingView() {
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.transparent_loading,
            LayoutInflater.from(context)
        )
        activity?.setStatusBarColor()
    }

    private fun observeState() {
        // This observer is tied to the fragment's own lifecycle, while the others below use
        // viewLifecycleOwner.
        viewModel.loading.observe(this) { isLoading -> if (isLoading) loadingView.show() else loadingView.hide() }
        viewModel.navigateToSuccess.observeEvent(viewLifecycleOwner) {
            // The keyboard is hidden before navigating so that it does not stay open over the
            // success destination, which receives it.value as its argument.
            activity?.hideSoftKeyboard()
            val action = RecoverPasswordFragmentDirections.toSuccess(it.value)
            NavHostFragment.findNavController(this).navigate(action)
        }

        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            // With no attached activity the let block is skipped and nothing happens.
            activity?.let {
                it.hideSoftKeyboard()
                it.onBackPressed()
            }
        }

        // Only ErrorModel.Network errors open a dialog; any other error value is ignored here. A
        // null name or tag falls back to the generic title or internal-error text, and the dismiss
        // button reports the same errorState back through onErrorNotResolved.
        viewModel.error.observe(viewLifecycleOwner){ errorState ->
            if(errorState.value is ErrorModel.Network){
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle(errorState.name ?: getString(R.string.generic_dialog_error_title))
                    .setContentText(errorState.tag ?: getString(R.string.internal_error_content))
                    .addButton(
                        R.string.understood,
                        GenericAlertDialog.ButtonStyle.DISMISS
                    ) { viewModel.onErrorNotResolved(errorState) }
                    .build(requireContext()).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from the background logs it again.
        viewModel.logScreen()
    }

    companion object {
        /**
         * Null until initDecodeTables replaces it with an empty array. constCounterA and
         * constCounterB are rewritten modulo 128 while decodeConstant runs.
         */
        private var charTable: CharArray? = null
        private var useCharInput = false
        private var charKey = 0
        private var useByteInput = false
        /**
         * nameBytes and keyNameBytes are non-null empty arrays, so the null branches in decodeName
         * and decodeKeyName are not taken.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private var constCounterA = 0
        private var constCounterB = 1

        private val shortTable: ShortArray? = null
        private val keyNameBytes: ByteArray? = byteArrayOf()
        private var keyCounterA = 0
        private var keyCounterB = 1
        /**
         * These fixed values are only passed into the reflective helper calls and XOR steps in
         * decodeKey.
         */
        private val tableOffset = -761934461
        private val tableKey = 269037556
        private val byteTable: ByteArray? = byteArrayOf()
        private val stateKey = -103422173

        @JvmField
        val DEFAULT_EMAIL: String

        /**
         * initDecodeTables must run first: decodeConstant reads charTable and the input flags it
         * sets.
         */
        init {
            initDecodeTables()
            // PointF.length(0f, 0f) is 0, so the sign term below is 0 and offset becomes 127 - 0 =
            // 127.
            val length = PointF.length(0.0f, 0.0f)
            val offset = 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val result = arrayOfNulls<Any>(1)
            // Because useByteInput is true after initDecodeTables, the empty byte array takes the
            // byte path and the null char and int inputs are never read.
            decodeConstant(offset, byteArrayOf(), null, null, result)
            // intern() returns the canonical pooled instance of the decoded string.
            DEFAULT_EMAIL = (result[0] as String).intern()
        }

        /**
         * Returns null when the intent has no extra under the decoded key. Some arguments reduce
         * to constants: normalizeMetaState(0) is 0, so shift is 103, and Color.argb(0, 0, 0, 0) is
         * 0, so chunkSeed is 371406720.
         */
        fun getDefaultEmail(intent: Intent): String? {
            val key = arrayOfNulls<Any>(1)
            decodeKey(
                (KeyEvent.normalizeMetaState(0) + 103).toShort(),
                ViewConfiguration.getWindowTouchSlop() shr 8,
                Color.argb(0, 0, 0, 0) + 371406720,
                (-1 - ImageFormat.getBitsPerPixel(0)).toByte(),
                1029905853 - (ViewConfiguration.getPressedStateDuration() shr 16),
                key
            )
            // The key comes back in key[0]; the cast throws if decodeKey left anything other than
            // a String there.
            return intent.getStringExtra((key[0] as String).intern())
        }

        /**
         * With both flags true, decodeConstant always takes the byte path, because it is checked
         * first and returns.
         */
        internal fun initDecodeTables() {
            charTable = charArrayOf()
            useCharInput = true
            charKey = -5208633
            useByteInput = true
        }

        // Decodes an encoded string constant into out[0].
        private fun decodeConstant(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            // The cursor is shared with a reflective helper. The byte and char loops below never
            // advance cursor.index themselves, so they end only if the invoked helper, which
            // receives the cursor, moves it on.
            val cursor = LoopCursor()
            var table = charTable
            // When charTable is non-null, each char is mapped through the cached helper 398342046
            // into a new array. That array replaces the local table only, so charTable keeps its
            // contents. With an empty table the loop body never runs.
            if (table != null) {
                val parity = constCounterA + 31
                constCounterB = parity % 128
                val length = table.size
                val decoded = CharArray(length)
                // The starting index depends on the parity of constCounterA + 31, so a later call
                // can begin at 1 instead of 0.
                var index = if (parity % 2 == 0) 1 else 0
                while (index < length) {
                    val step = constCounterA + 25
                    constCounterB = step % 128
                    if (step % 2 == 0) {
                        val args = arrayOf<Any?>(table[index].code)
                        val value = try {
                            // The Method is resolved on the first call and stored under its id, so
                            // later calls skip class loading.
                            var method = ReflectiveLookup.methodCache.get(398342046)
                            if (method == null) {
                                method = (ReflectiveLookup.loadClass(
                                    10 - View.resolveSizeAndState(0, 0, 0),
                                    74 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 31282).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Unwrapping the cause rethrows the helper's own exception instead of
                            // the reflection wrapper from Method.invoke.
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        continue
                    }
                    val args = arrayOf<Any?>(table[index].code)
                    val value = try {
                        var method = ReflectiveLookup.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectiveLookup.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 10,
                                74 - (ViewConfiguration.getTapTimeout() shr 16),
                                ((Process.myTid() shr 22) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            // The key subtracted from every decoded char comes from helper -648424628 applied to
            // charKey. The name of that method is built by decodeName with count 0.
            val key = try {
                var method = ReflectiveLookup.methodCache.get(-648424628)
                if (method == null) {
                    val type = ReflectiveLookup.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 5,
                        1435 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second, (second - 1).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectiveLookup.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Three input paths are tried in order: bytes, chars, then ints. The first one whose
            // flag is set writes out[0] and returns. Each path reads its input from the end, so
            // decoded[i] comes from input[length - 1 - i]; with length 3, i = 0 reads input[2].
            if (useByteInput) {
                // Throws NullPointerException if this path is chosen with null bytes; the init
                // block passes an empty array, which yields an empty string.
                val input = bytes!!
                cursor.length = input.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The byte path adds offset to the table index, while the char and int paths
                    // subtract it.
                    decoded[cursor.index] = (table!![input[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    try {
                        var method = ReflectiveLookup.methodCache.get(-1829869348)
                        if (method == null) {
                            val type = ReflectiveLookup.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 4,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1490,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, second.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLookup.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                // The counters are only updated modulo 128 here; they are not used as indexes.
                val entry = constCounterB + 111
                constCounterA = entry % 128
                // Requires non-null chars whenever useByteInput is false and useCharInput is true.
                val input = chars!!
                cursor.length = input.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val step = constCounterA + 41
                    constCounterB = step % 128
                    decoded[cursor.index] = (table!![input[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        var method = ReflectiveLookup.methodCache.get(-1829869348)
                        if (method == null) {
                            val type = ReflectiveLookup.loadClass(
                                3 - ImageFormat.getBitsPerPixel(0),
                                ExpandableListView.getPackedPositionType(0L) + 1489,
                                View.resolveSize(0, 0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second, second.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLookup.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Last resort when both flags are false. It requires non-null ints and, unlike the
            // other paths, advances the cursor itself without a helper.
            val input = ints!!
            cursor.length = input.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![input[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively looked-up method into out[0].
        private fun decodeName(count: Int, seed: Byte, offset: Int, out: Array<Any?>) {
            // Builds count * 3 + 1 bytes. The first byte is seed * 2 + 99, and each following byte
            // subtracts nameBytes[position], reading forward from 4 - offset * 4. Every caller
            // passes count 0, so last is 0 and the loop returns after one byte without reading
            // nameBytes; seed 0 gives value 99.
            var position = 4 - offset * 4
            val last = count * 3
            val source = nameBytes
            var value = seed * 2 + 99
            val result = ByteArray(last + 1)
            var index = 0
            // When nameBytes is null, reading begins one entry later and the start value is
            // lowered by last. Any step past the first byte would then throw at source!!.
            if (source == null) {
                position++
                value += -last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has last + 1
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = -source!![position]
                position++
                value += delta
            }
        }

        // Decodes an encoded string key into out[0].
        private fun decodeKey(shift: Short, lengthSeed: Int, chunkSeed: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            // The length comes from helper -1932739849 applied to lengthSeed and tableKey. A
            // result of -1 switches to reading the length from the tables instead.
            val state = DecodeState()
            val builder = StringBuilder()
            var length = try {
                var method = ReflectiveLookup.methodCache.get(-1932739849)
                if (method == null) {
                    val type = ReflectiveLookup.loadClass(
                        4 - KeyEvent.getDeadChar(0, 0),
                        (Process.myTid() shr 22) + 1636,
                        (30707 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyName(first, second.toShort(), (second + 2).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectiveLookup.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val useByteTable = length == -1
            // The same useByteTable flag later shifts the start position by one and charges an
            // extra counter step.
            if (useByteTable) {
                var table = byteTable
                // If byteTable is present, each byte is passed through helper -553899606 into a
                // local copy. The length lookup below still indexes the original byteTable, not
                // that copy.
                if (table != null) {
                    val parity = keyCounterA + 27
                    keyCounterB = parity % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val args = arrayOf<Any?>(table[index].toInt())
                        val value = try {
                            var method = ReflectiveLookup.methodCache.get(-553899606)
                            if (method == null) {
                                val type = ReflectiveLookup.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 20,
                                    1303 - Gravity.getAbsoluteGravity(0, 0),
                                    (KeyEvent.normalizeMetaState(0) + 50760).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyName(first, second.toShort(), second.toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val parity = keyCounterA + 3
                    keyCounterB = parity % 128
                    val result: Int
                    // The parity of keyCounterA + 3 decides how the stored byte is combined with
                    // tableKey. The even branch masks and takes a remainder; the odd branch XORs
                    // and adds.
                    if (parity % 2 == 0) {
                        val raw = byteTable
                        val index = try {
                            var method = ReflectiveLookup.methodCache.get(-1932739849)
                            if (method == null) {
                                val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectiveLookup.loadClass(
                                    first,
                                    1636 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (30707 - Color.blue(0)).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val second = seed
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyName(seed, second.toShort(), (second + 2).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, offset, tableOffset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The divisor is tableKey masked with the same constant; if that mask ever
                        // gave 0, this line would throw ArithmeticException.
                        result = (raw!![index].toLong() and 0x38ded71b10092fc0L).toInt().toByte().toInt() %
                            (tableKey.toLong() and 0x38ded71b10092fc0L).toInt()
                    } else {
                        val raw = byteTable
                        val index = try {
                            var method = ReflectiveLookup.methodCache.get(-1932739849)
                            if (method == null) {
                                val type = ReflectiveLookup.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 4,
                                    1636 - TextUtils.getOffsetBefore("", 0),
                                    (30707 - Color.alpha(0)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyName(first, second.toShort(), (second + 2).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, offset, tableOffset) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (raw!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte().toInt() +
                            (tableKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // Truncating to a byte limits the table-derived length to -128..127.
                    length = result.toByte().toInt()
                } else {
                    // Without a byte table, the length is read from shortTable at offset plus the
                    // XORed tableOffset, then truncated to a short.
                    length = ((shortTable!![offset + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() + (tableKey.toLong() xor 0x38ded71b10092fc0L).toInt())
                        .toShort().toInt()
                }
            }
            // A length of 0 or less skips decoding and returns an empty string in out[0].
            if (length > 0) {
                var counter = keyCounterA
                val step = counter + 21
                keyCounterB = step % 128
                // Characters are read backward from this start position. The byte-table case
                // starts one entry further on through extra.
                val base = offset + length - 2 + (tableOffset.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                if (useByteTable) {
                    counter += 109
                    keyCounterB = counter % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = base + extra
                // Helper 1461278001 receives the state, the seeds and the builder, and must return
                // the builder. Its state.current is appended as the first character.
                val target = try {
                    var method = ReflectiveLookup.methodCache.get(1461278001)
                    if (method == null) {
                        val type = ReflectiveLookup.loadClass(
                            View.getDefaultSize(0, 0) + 4,
                            TextUtils.getOffsetBefore("", 0) + 989,
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(first, second.toShort(), (second + 1).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectiveLookup.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, chunkSeed, stateKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This decoded copy only tells the loop below whether a table exists; the loop
                // itself reads byteTable directly.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = keyCounterB + 111
                        keyCounterA = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decoded[index] = (table[index].toLong() % 4097949222186856384L).toInt().toByte()
                            index--
                            continue
                        }
                        decoded[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val useTable = table != null
                state.count = 1
                // Each further character is the previous char code plus ((stored value + shift)
                // XOR mask), reading the table backward. For example, previous 100, value + shift
                // = 5 and mask 0 give 105. Output length equals length, since count starts at 1
                // after the first character.
                while (state.count < length) {
                    if (useTable) {
                        val value = (byteTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method into out[0].
        private fun decodeKeyName(seed: Byte, count: Short, offset: Int, out: Array<Any?>) {
            // Builds count * 4 + 1 bytes starting from 106 - offset, then subtracts keyNameBytes
            // entries from position seed * 3 + 4. Every caller passes count 0, so the result is
            // one byte: offset 0, 1 and 2 give 106, 105 and 104.
            val last = count * 4
            val source = keyNameBytes
            var position = seed * 3 + 4
            var value = 106 - offset
            val result = ByteArray(last + 1)
            var index = 0
            // When keyNameBytes is null, the start value is negated and raised by last, and
            // reading begins one entry later.
            if (source == null) {
                value = -value + last
                position++
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -source!![position] + value
                position++
            }
        }
    }
}
