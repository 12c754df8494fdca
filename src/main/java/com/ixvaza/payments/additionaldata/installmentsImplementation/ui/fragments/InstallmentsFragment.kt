/*
 * Shows a list of installment options for a payment, lets the user pick one and hands the choice
 * back to the launching activity as an OK result. Koin builds the view model from data read out of
 * the launching activity's intent. The fragment binds that view model to the layout, feeds its
 * installments LiveData into a RecyclerView adapter, and forwards taps and back presses to it. It
 * reacts to the navigateBack and navigateToSuccess events by finishing the activity with a slide
 * transition. The intent extra names are built at run time by companion decoders from encoded
 * tables and masks, and each decoder shares a mutable state object with helper methods that are
 * looked up by reflection and cached by numeric id.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.payments.additionaldata.installmentsImplementation.R
import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsFragmentBinding
import com.ixvaza.payments.additionaldata.installmentsImplementation.ui.adapters.InstallmentsAdapter
import com.ixvaza.payments.additionaldata.installmentsImplementation.viewmodel.InstallmentsViewModel
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentRequiredData
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import common.ByteCipherState
import common.IndexedKeyState
import support.PairCipherState
import support.ReflectionCache
import support.StreamCipherState
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InstallmentsFragment : Fragment() {

    /**
     * Lazy Koin delegate, so getRequiredData runs on first access, which is the binding setup in
     * onCreateView, when the activity is attached. A null intent or a missing extra makes the cast
     * in getRequiredData throw, so the screen cannot be created without that data.
     */
    private val viewModel: InstallmentsViewModel by viewModel {
        parametersOf(getRequiredData(activity?.intent))
    }

    /**
     * Created with the fragment rather than with the view, so the same adapter is reattached if
     * the view is rebuilt.
     */
    private var installmentAdapter = InstallmentsAdapter()

    /**
     * Set only in onCreateView; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InstallmentsFragmentBinding
    private var loadingView: LoadingViewInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner makes layout bindings stop observing when the view is
        // destroyed, not when the fragment is. The viewModel variable gives the layout expressions
        // their data.
        binding = InstallmentsFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@InstallmentsFragment.viewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another activity logs the screen
        // again.
        viewModel.logScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and the selection listener are attached before any observer can deliver a
        // list or an event.
        setupList()
        observeData()
    }

    private fun setupList() {
        // The overlay inflates the transparent loading layout into the root container when it is
        // shown.
        loadingView =
            OverlayLoadingViewHelper(
                binding.clRoot,
                R.layout.transparent_loading,
                LayoutInflater.from(context)
            )

        binding.installmentsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = installmentAdapter
        }

        // A tap only reports the installment to the view model; the result intent is built later,
        // when the view model emits navigateToSuccess.
        installmentAdapter.setOnInstallmentSelectedListener { installment ->
            viewModel.onInstallmentSelected(installment)
        }

        activity?.also { activity ->
            activity.setStatusBarColor()
            // Tied to the view lifecycle, so the callback is removed with the view. Back presses
            // no longer finish the activity directly; the activity closes only when the view model
            // answers through navigateBack.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.backRequested()
            }
        }
    }

    private fun observeData() {
        // Observed with the fragment as owner. Each emitted list replaces the adapter's contents.
        viewModel.installments.observe(this) { installmentsList ->
            installmentAdapter.setInstallments(installmentsList)
        }

        viewModel.navigateBack.observe(this) {
            // finish comes first, and the right-slide transition is then applied to the finishing
            // activity.
            activity?.apply {
                finish()
                TransitionHelper.slideOverOutRightTransition(this)
            }
        }

        viewModel.navigateToSuccess.observe(this) { success ->
            val mIntent = Intent()
            // The extra name is decoded again on each success event; intern makes repeated decodes
            // share one String instance. Color.argb(0, 0, 0, 0) is 0, so the decoded length is 33.
            // The pressed-state duration shifted right by 16 is 0 for any value under 65536, so
            // the shift is 15.
            mIntent.putExtra(
                decodePairs(
                    charArrayOf(),
                    (15 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                    33 - Color.argb(0, 0, 0, 0)
                ).intern(),
                success.value
            )
            activity?.apply {
                // RESULT_OK together with the intent carrying success.value is what the caller
                // receives, and it must be set before finish.
                setResult(Activity.RESULT_OK, mIntent)
                finish()
                TransitionHelper.slideOverOutLeftTransition(this)
            }
        }
    }

    companion object {
        /**
         * Byte table read by decodeMethodName; each entry changes the next name byte.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Used only after being XORed with a second constant in decodeIndexed, so changing either
         * constant alters every char that decoder produces.
         */
        private val indexedKeyMask = 1024960470779615839L
        /**
         * decodeStream XORs this and the next two masks with the same long constant and folds them
         * into every output char.
         */
        private val streamLongMask = 8205551751029217665L
        private val streamIntMask = -1171367551
        private val streamCharMask = '\u3658'

        /**
         * decodePairMethodName reads this table, starting just after its start position.
         */
        private val pairMethodNameBytes = byteArrayOf()
        /**
         * After the reflective mapping in decodePairs, its code becomes the row width of the
         * substitution table.
         */
        private val pairTableKey = '\u50bc'
        /**
         * Square table of substitution chars; each entry is mapped through a helper before use, so
         * the raw values are never read directly.
         */
        private val pairTable = charArrayOf()

        /**
         * Fallback source for decodeBytes when byteData is null; entries are read as shorts
         * instead of bytes.
         */
        private val byteShorts: ShortArray? = null
        private val byteNameBytes = byteArrayOf()
        /**
         * Only its low two bits are used, as the first argument of the helper-name builder in
         * decodeBytes.
         */
        private val byteNameSeed = 229
        /**
         * XORed with a long constant and added to positions in decodeBytes, so indexes into the
         * byte tables are offset by the masked value.
         */
        private val byteOffsetMask = -1749679900
        private val byteLengthMask = 269037472
        /**
         * Read backwards by decodeBytes, one unmasked byte per output char after the first.
         */
        private val byteData: ByteArray? = byteArrayOf()
        private val byteKey = 1876583497

        @JvmField
        val KEY_SELECTED_INSTALLMENT: String =
            decodeIndexed(KeyEvent.getModifierMetaStateMask().toByte() + 22230, charArrayOf()).intern()

        /**
         * The seed is 1723 minus the sign of the time since boot in nanoseconds. On a running
         * device that sign is 1, so the seed char has code 1722.
         */
        @JvmField
        val KEY_INSTALLMENTS_REQUIRED_DATA: String = decodeStream(
            charArrayOf(),
            Color.red(0),
            charArrayOf(),
            charArrayOf(),
            (1723 - SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar()
        ).intern()

        /**
         * Called from the view model delegate. View.resolveSizeAndState, PointF.length, Color.red
         * and TextUtils.getCapsMode each return 0 for these inputs, so the arguments are shift
         * -69, start -97, mask 35, and the offset and position base constants.
         */
        fun getRequiredData(intent: Intent?): InstallmentRequiredData = intent?.getSerializableExtra(
            decodeBytes(
                (View.resolveSizeAndState(0, 0, 0) - 69).toShort(),
                -97 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                -2144553766 + Color.red(0),
                (TextUtils.getCapsMode("", 0, 0) + 35).toByte(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 2017513692
            ).intern()
        ) as InstallmentRequiredData

        // Looks up a reflective helper once, caches it by id and invokes it statically,
        // rethrowing the underlying cause of any failure.
        private inline fun callCached(id: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            // The lookup lambda runs only when the cache has no method under the id, so each
            // helper is resolved once per id. Passing null as the receiver requires the resolved
            // method to be static.
            try {
                val method = ReflectionCache.methods[id] as Method?
                    ?: lookup().also { ReflectionCache.methods[id] = it }
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // unwrapping the cause rethrows what the helper threw; other failures are rethrown
                // as they are.
                throw e.cause ?: e
            }
        }

        // Decodes a string whose characters are masked with a per-position key.
        private fun decodeIndexed(key: Int, data: CharArray): String {
            // Two passes over data share one state object whose key and index the helpers read.
            // Empty data makes no helper call and returns an empty string.
            val state = IndexedKeyState()
            state.key = key
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                // The index is captured before the advancing helper runs, so the value is stored
                // in the slot of the char it came from.
                val index = state.index
                val c = data[state.index]
                val value = callCached(-524510709, arrayOf(c.code, state, state)) {
                    (ReflectionCache.loadClass(
                        TextUtils.getTrimmedLength("") + 4,
                        1439 - Color.alpha(0),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar()
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 0, 0),
                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                } as Long
                // The effective mask is the XOR of the two long constants, applied to every helper
                // result.
                values[index] = value xor (indexedKeyMask xor 0x59298fe33e296edfL)
                // This helper is what moves state.index forward; the loop body never increments it
                // itself, so the loop ends only if the helper advances the index.
                callCached(-1484494165, arrayOf(state, state)) {
                    (ReflectionCache.loadClass(
                        TextUtils.indexOf("", '0', 0) + 5,
                        1600 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 2, 0), Any::class.java, Any::class.java)
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // toInt then toChar keeps only the low 16 bits of each masked long.
                chars[state.index] = values[state.index].toInt().toChar()
                callCached(-1484494165, arrayOf(state, state)) {
                    (ReflectionCache.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 5,
                        TextUtils.indexOf("", '0', 0, 0) + 1601,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 2, 0), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        // Decodes a string with a keystream derived from the given tables.
        private fun decodeStream(table: CharArray, shift: Int, keyState: CharArray, input: CharArray, seed: Char): String {
            // keyState and table are copied first, so the seed and shift edits below never touch
            // the caller's arrays.
            val state = StreamCipherState()
            val length = keyState.size
            val keys = CharArray(length)
            val length1 = table.size
            val chars = CharArray(length1)
            System.arraycopy(keyState, 0, keys, 0, length)
            System.arraycopy(table, 0, chars, 0, length1)
            // Only the first key slot is seeded and only the third table slot is shifted; every
            // other entry starts as given.
            keys[0] = (keys[0].code xor seed.code).toChar()
            chars[2] = (chars[2].code + shift).toChar()
            val length2 = input.size
            val output = CharArray(length2)
            state.index = 0
            while (state.index < length2) {
                // The two helpers return the table indexes for this step, computed from the shared
                // state.
                val first = callCached(1264827685, arrayOf(state)) {
                    (ReflectionCache.loadClass(
                        14 - KeyEvent.getDeadChar(0, 0),
                        Color.red(0) + 971,
                        KeyEvent.normalizeMetaState(0).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 10, 0), Any::class.java)
                } as Int
                val second = callCached(1116259111, arrayOf(state)) {
                    (ReflectionCache.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39,
                        524 - Color.alpha(0),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    ) as Class<*>).getMethod(decodeMethodName(0, 13, 0), Any::class.java)
                } as Int
                // Keys are read cyclically from their first four slots, so step 5 uses slot 1
                // again. Each key is multiplied by 32718 before being passed on.
                val mixedKey = keys[state.index % 4].code * 32718
                val c1 = chars[first]
                callCached(-1432081152, arrayOf(state, mixedKey, c1.code)) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ReflectionCache.loadClass(
                        23 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 307,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 16, 0),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }
                // The next helper combines the scaled key with the table char; its char result
                // overwrites the table at the second index.
                val secondKey = keys[second].code * 32718
                val c2 = chars[first]
                val mixed = callCached(350408302, arrayOf(secondKey, c2.code)) {
                    (ReflectionCache.loadClass(
                        33 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        KeyEvent.normalizeMetaState(0) + 131,
                        (18515 - (Process.myTid() shr 22)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                chars[second] = mixed
                // The key slot takes whatever char the state holds in value after the helper
                // calls, so later steps see keys updated by earlier ones.
                keys[second] = state.value
                val outIndex = state.index
                val c3 = input[state.index]
                // The int mask narrows to 32 bits and the char mask to 16 bits before XOR, and the
                // final toInt().toChar() keeps the low 16 bits of the combined value.
                output[outIndex] = ((keys[second].code xor c3.code).toLong()
                    xor (streamLongMask xor 0x71dff9d7ba2e5981L)
                    xor (streamIntMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (streamCharMask.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Unlike decodeIndexed, this loop advances the index itself.
                state.index++
            }
            return String(output)
        }

        // Builds the name of a reflective helper method from the byte table.
        private fun decodeMethodName(b: Byte, s: Short, s1: Short): String {
            // The first name byte is s plus 100. Each later byte is the previous one minus the
            // table entry at position, which starts at 4 - 2*s1.
            var value = s + 100
            val bytes = methodNameBytes
            val scaled = b * 3
            var position = 4 - s1 * 2
            // The name length is 1 - 3*b, so b = 0 gives a one-byte name and the loop returns
            // before reading the table.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                i++
                value = -bytes[position] + value
                position++
            }
        }

        // Decodes a string by substituting character pairs through a square table.
        private fun decodePairs(input: CharArray, shift: Byte, length: Int): String {
            // Every table char is first mapped through a helper, and the mapped copy replaces the
            // field value for this call only.
            val state = PairCipherState()
            var table = pairTable
            val decoded = CharArray(table.size)
            for (i in table.indices) {
                val c = table[i]
                decoded[i] = callCached(-575367556, arrayOf(c.code)) {
                    (ReflectionCache.loadClass(
                        18 - Color.blue(0),
                        KeyEvent.getDeadChar(0, 0) + 1285,
                        (7695 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                    ) as Class<*>).getMethod(decodePairMethodName(1, 0, 0), Int::class.javaPrimitiveType)
                } as Char
            }
            table = decoded
            val tableKey = callCached(-575367556, arrayOf(pairTableKey.code)) {
                (ReflectionCache.loadClass(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 18,
                    1285 - TextUtils.indexOf("", "", 0),
                    (7695 - TextUtils.getOffsetBefore("", 0)).toChar()
                ) as Class<*>).getMethod(decodePairMethodName(1, 0, 0), Int::class.javaPrimitiveType)
            } as Char
            // width is the row length, so table index = row * width + column.
            val width = tableKey.code
            val out = CharArray(length)
            val pairsEnd: Int
            // The length comes from the parameter, not from input.size, and input must hold at
            // least that many chars. With an odd length the last char is decoded alone by
            // subtracting shift, and the pairs end before it.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                out[pairsEnd] = (input[pairsEnd].code - shift).toChar()
            } else {
                pairsEnd = length
            }
            // A length of 1 (or 0) leaves no pair to process.
            if (pairsEnd > 1) {
                state.index = 0
                while (state.index < pairsEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Pairs of equal chars skip the table and only have shift subtracted.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - shift).toChar()
                        out[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The helper fills row and column data in the shared state from both
                        // chars; its return value is compared with the second char's column.
                        val column = callCached(
                            33825412,
                            arrayOf(state, state, width, state, state, width, state, state, width, state, state, width, state)
                        ) {
                            (ReflectionCache.loadClass(
                                4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                Color.blue(0) + 1612,
                                (KeyEvent.getDeadChar(0, 0) + 65419).toChar()
                            ) as Class<*>).getMethod(
                                decodePairMethodName(0, 0, 0),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        } as Int
                        // Three cases: same column, same row, or neither. Each writes two table
                        // chars to out.
                        if (column == state.secondColumn) {
                            val firstIndex = callCached(
                                1801869758,
                                arrayOf(state, state, width, width, state, state, width, width, state, width, state)
                            ) {
                                (ReflectionCache.loadClass(
                                    65 - AndroidCharacter.getMirror('0').code,
                                    38 - Color.green(0),
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 12036).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            } as Int
                            // Only the second index is computed here; the first comes from the
                            // helper above.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table[firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wrap. With width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table[firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char takes its own row and the other
                            // char's column.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            out[state.index] = table[firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Every output char, including the odd trailing one and equal pairs, is XORed with
                // 0x359a last.
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds the name of a reflective helper method used by the pair decoder.
        private fun decodePairMethodName(b: Byte, s: Short, i: Int): String {
            // Name length is 1 - 2*s and the first byte is 109 - 6*b. Position is advanced before
            // each table read, so the first read is at 4 - 2*i. Later bytes subtract table
            // entries.
            val bytes = pairMethodNameBytes
            val length = 1 - s * 2
            var position = 3 - i * 2
            var value = 109 - b * 6
            val out = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                position++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -bytes[position] + value
                index = next
            }
        }

        // Decodes a string by walking the byte table backwards and accumulating deltas.
        private fun decodeBytes(shift: Short, start: Int, offset: Int, mask: Byte, position: Int): String {
            val state = ByteCipherState()
            val builder = StringBuilder()
            val lengthMask = byteLengthMask
            // A helper combines start with the length mask. A result of -1 means the length must
            // be read from a table instead.
            var count = callCached(-1932739849, arrayOf(start, lengthMask)) {
                (ReflectionCache.loadClass(
                    TextUtils.indexOf("", '0', 0) + 5,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1636,
                    (Color.alpha(0) + 30707).toChar()
                ) as Class<*>).getMethod(
                    decodeByteMethodName(0, 0, 0),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
            } as Int
            val useTable = count == -1
            if (useTable) {
                // The helper-mapped copy decides only whether the table branch runs; the length
                // byte itself is read from byteData below.
                var bytes = byteData
                if (bytes != null) {
                    val length = bytes.size
                    val converted = ByteArray(length)
                    for (i in 0 until length) {
                        val b1 = bytes[i]
                        converted[i] = callCached(-553899606, arrayOf(b1.toInt())) {
                            (ReflectionCache.loadClass(
                                20 - View.resolveSizeAndState(0, 0, 0),
                                1302 - ExpandableListView.getPackedPositionChild(0L),
                                (50760 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            ) as Class<*>).getMethod(decodeByteMethodName(2, 0, 0), Int::class.javaPrimitiveType)
                        } as Byte
                    }
                    bytes = converted
                }
                if (bytes != null) {
                    val source = byteData
                    val index = callCached(-1932739849, arrayOf(position, byteOffsetMask)) {
                        val classLength = Color.red(0) + 4
                        val uptimeMillis = SystemClock.uptimeMillis()
                        (ReflectionCache.loadClass(
                            classLength,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1635,
                            ((Process.myPid() shr 22) + 30707).toChar()
                        ) as Class<*>).getMethod(
                            decodeByteMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    } as Int
                    // The length byte is unmasked, added to the unmasked length mask and narrowed
                    // to a byte, so the resulting count lies in -128..127.
                    count = ((source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (byteLengthMask.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // Used when byteData is null; the same masking is applied to a short entry at
                    // the offset-adjusted position.
                    count = ((byteShorts!![position + (byteOffsetMask.toLong() xor 0x38ded71b10092fc0L).toInt()]
                        .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (byteLengthMask.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // The read starts at the far end of the run and moves backwards. The table branch
                // starts one slot later to match its length byte.
                val end = position + count - 2 + (byteOffsetMask.toLong() xor 0x38ded71b10092fc0L).toInt()
                val tableOffset = if (useTable) 1 else 0
                state.position = end + tableOffset
                // The helper receives the state, offset, key and builder. The StringBuilder it
                // returns gets the first char from state.current.
                val appended = callCached(1461278001, arrayOf(state, offset, byteKey, builder)) {
                    val b1 = (byteNameSeed and 3).toByte()
                    val b2 = (b1 - 1).toByte()
                    (ReflectionCache.loadClass(
                        MotionEvent.axisFromString("") + 5,
                        989 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod(
                        decodeByteMethodName(b1.toShort(), b2.toShort(), b2.toShort()),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                } as StringBuilder
                appended.append(state.current)
                state.previous = state.current
                var bytes = byteData
                if (bytes != null) {
                    val length = bytes.size
                    val converted = ByteArray(length)
                    for (i in 0 until length) {
                        converted[i] = (bytes[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes = converted
                }
                // This choice is fixed for the whole loop: the loop reads byteData when it exists
                // and byteShorts otherwise.
                val hasBytes = bytes != null
                state.index = 1
                while (state.index < count) {
                    if (hasBytes) {
                        val b1 = (byteData!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // Each char is the previous char plus a delta. For example, previous 'A'
                        // (65), unmasked byte 3, shift -1 and mask 0 give a delta of 2, so 'C'.
                        state.current = (state.previous.code + ((b1 + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val s1 = (byteShorts!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflective helper method used by the byte decoder.
        private fun decodeByteMethodName(s: Short, s1: Short, s2: Short): String {
            // The name length is 2*s1 + 1 and the first byte is s + 104. Later bytes add table
            // entries read forward from 4 - 3*s2, whereas decodeMethodName subtracts them.
            var position = 4 - s2 * 3
            val bytes = byteNameBytes
            var value = s + 104
            val last = s1 * 2
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                position++
                index = next
            }
        }
    }
}
