/*
 * Runs an onboarding screen that checks the internet connection. It binds an
 * InternetConnectionViewModel to the layout and turns the view model's loading, navigation and
 * error signals into an overlay, screen changes, an activity result or an alert. The companion
 * object decodes an intent action at runtime with a 16-round Feistel cipher. Its helper methods
 * are found by reflection and kept in a shared cache keyed by numeric id.
 */
package com.ixvaza.onboarding.internetconnection.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.os.Bundle
import android.os.Process
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.onboarding.internetconnection.R
import com.ixvaza.onboarding.internetconnection.databinding.InternetConnectionFragmentBinding
import com.ixvaza.onboarding.internetconnection.model.ConnectionError
import com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusBarColor
import support.BlockCipherState
import support.ReflectionRegistry
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method

class InternetConnectionFragment : Fragment() {

    /**
     * Set in onCreateView, so onViewCreated and the observers can rely on it being initialised.
     */
    private lateinit var binding: InternetConnectionFragmentBinding
    private val viewModel: InternetConnectionViewModel by viewModel()
    /**
     * Created in onViewCreated and then only shown or hidden by the loading observer.
     */
    private lateinit var loadingView: LoadingViewInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner and view model lets LiveData bound in the layout update
        // while the view is alive.
        binding = InternetConnectionFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            setFullscreen()
            setStatusBarColor()
        }

        // The overlay is attached to the root layout and carries a fixed loading message.
        loadingView = OverlayLoadingViewHelper(binding.clRoot, R.layout.transparent_loading_with_text, LayoutInflater.from(context))
        loadingView.setText(getString(R.string.onboarding_internet_connection_loading))

        viewModel.loading.observe(this) { active ->
            if (active) loadingView.show() else loadingView.hide()
        }

        // On success, the view model is told first, then the host activity returns RESULT_OK and
        // closes with an exit transition, and an entry transition runs on the same activity.
        viewModel.navigateToSuccess.observeEvent(viewLifecycleOwner) {
            viewModel.onFinish()

            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
                TransitionHelper.outToDownTransition(this)
            }

            TransitionHelper.slideOverInTransition(requireActivity())
        }

        viewModel.navigateToChipInstructive.observeEvent(viewLifecycleOwner) {
            NavHostFragment.findNavController(this).navigate(
                InternetConnectionFragmentDirections.toChipInstructive()
            )
        }

        viewModel.navigateToWifiSelection.observeEvent(viewLifecycleOwner) {
            // The action string is decoded at runtime by decrypt, and intern returns its pooled
            // instance before it is used as the intent action.
            val action = decrypt(30 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf()).intern()
            startActivity(Intent(action))
            TransitionHelper
                .inToUpTransition(requireActivity())
        }

        // Only TIMEOUT shows a dialog; a null value or any other error is ignored, and the event
        // is reported resolved only when the dialog button is pressed.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.value?.let { error ->
                when (error) {
                    ConnectionError.TIMEOUT -> {
                        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                            .setTitle(getString(R.string.onboarding_internet_connection_no_internet_error_title))
                            .setContentText(getString(R.string.onboarding_internet_connection_no_internet_error_content))
                            .addButton(
                                R.string.understood,
                                GenericAlertDialog.ButtonStyle.DISMISS
                            ) {
                                viewModel.onErrorResolved(event)
                            }
                            .build(requireContext())
                            .show()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Logs the screen and notifies the view model every time the fragment resumes, including on
     * return from the activity opened for selection.
     */
    override fun onResume() {
        super.onResume()
        viewModel.logScreen()
        viewModel.onResume()
    }

    /**
     * CIPHER_KEY supplies one input per subkey through transformKey, and NAME_DATA holds the byte
     * deltas that decodeName adds between characters.
     */
    private companion object {
        private val CIPHER_KEY = intArrayOf()
        private val NAME_DATA = byteArrayOf()

        /**
         * Returns the sign of a float as 1, 0 or -1; NaN compares false on both tests and gives
         * -1.
         */
        fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Builds a method name from a seed and the packed name data.
        fun decodeName(seed: Byte, lengthSeed: Byte, offset: Short): String {
            // The first byte is seed plus 114, and each later byte adds the NAME_DATA entry at the
            // advancing position, which starts at offset plus 5. For example, with lengthSeed 0
            // the array has one slot and last is 0, so the loop stores one byte and returns
            // without reading NAME_DATA.
            var value = seed + 114
            val doubled = lengthSeed * 2
            var position = offset + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // This constructor takes a high byte of 0, so each char is its byte value in
                    // the range 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                value += NAME_DATA[position]
                index = next
            }
        }

        // Looks up a cached static method (resolving it on first use) and invokes it,
        // rethrowing the underlying cause of any failure.
        fun invokeCached(id: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The cache is shared by id, so each id must always map to the same method. Later
                // calls skip the lookup lambda.
                var method = ReflectionRegistry.methodCache[id]
                if (method == null) {
                    method = lookup()
                    ReflectionRegistry.methodCache[id] = method
                }
                // The null receiver means every cached method is invoked as static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to surface the
                // original error.
                throw e.cause ?: e
            }
        }

        /**
         * Builds one int per CIPHER_KEY entry by passing that entry to a static int method on the
         * class the caller resolves.
         */
        fun transformKey(resolveOwner: () -> Class<*>): IntArray =
            IntArray(CIPHER_KEY.size) { position ->
                invokeCached(-1936319349, arrayOf<Any?>(CIPHER_KEY[position])) {
                    val seed: Byte = 1
                    val lengthSeed = (seed - 1).toByte()
                    resolveOwner().getMethod(decodeName(seed, lengthSeed, (lengthSeed - 1).toShort()), Int::class.java)
                } as Int
            }

        // Decodes an obfuscated string: a 16-round Feistel block cipher over pairs of ints in [data].
        fun decrypt(length: Int, data: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // Only the length of this result is kept, which sizes the subkey buffer. The per-entry
            // calls still run.
            val subkeyCount = transformKey {
                ReflectionRegistry.resolveClass(
                    signOf(TypedValue.complexToFloat(0)) + 4,
                    Drawable.resolveOpacity(0, 0) + 1612,
                    (65467 - AndroidCharacter.getMirror('0').code).toChar()
                ) as Class<*>
            }.size
            val subkeys = IntArray(subkeyCount)
            val transformed = transformKey {
                ReflectionRegistry.resolveClass(
                    3 - Process.getGidForName(""),
                    1611 - MotionEvent.axisFromString(""),
                    (ExpandableListView.getPackedPositionType(0L) + 65419).toChar()
                ) as Class<*>
            }
            // The rounds and final whitening read subkeys 0 to 17, so the key must yield at least
            // 18 values.
            System.arraycopy(transformed, 0, subkeys, 0, subkeyCount)

            state.index = 0
            // Each pass takes two ints, data[index] and data[index+1], so data needs an even
            // length. The body never changes state.index itself, so the final reflected call,
            // which receives state, must advance it.
            while (state.index < data.size) {
                // Each int splits into a high and a low 16-bit char and is rebuilt as (high shl
                // 16) plus low. For example, 0x00010002 gives chars 1 and 2 and rebuilds to 65538.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // This call is paired with the one after the rounds, so every block is processed
                // between two flips of the same array.
                BlockCipherState.flipSubkeys(subkeys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with a subkey, mixes it, combines the result
                    // with the state through a reflected call and then swaps the halves.
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = invokeCached(1613117724, arrayOf<Any?>(state, mixed, state, state)) {
                        val ownerClass = ReflectionRegistry.resolveClass(
                            4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1612,
                            (Color.red(0) + 65419).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val lengthSeed = seed
                        ownerClass.getMethod(
                            decodeName(seed, lengthSeed, (lengthSeed - 1).toShort()),
                            Any::class.java, Int::class.java, Any::class.java, Any::class.java
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round before the two whitening subkeys, 16 and 17,
                // are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // Using ushr keeps the high half free of sign bits. Each block writes four chars
                // at twice the index, which is why out is twice the size of data.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.flipSubkeys(subkeys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                invokeCached(-1698675553, arrayOf<Any?>(state, state)) {
                    val ownerClass = ReflectionRegistry.resolveClass(
                        30 - (ViewConfiguration.getScrollBarSize() shr 8),
                        905 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        signOf(PointF.length(0.0f, 0.0f)).toChar()
                    ) as Class<*>
                    val seed: Byte = 3
                    val lengthSeed = (seed - 3).toByte()
                    ownerClass.getMethod(
                        decodeName(seed, lengthSeed, (lengthSeed - 1).toShort()),
                        Any::class.java, Any::class.java
                    )
                }
            }
            // Only the first length chars are returned, which drops padding from the last block.
            // For example, four ints give 8 chars, and a length of 5 keeps 5 of them.
            return String(out, 0, length)
        }
    }
}
