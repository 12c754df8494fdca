/*
 * Shows an activation code screen: the fragment binds ActivationCodeViewModel through data
 * binding, sends back presses and screen logging to it, and reacts to its navigateBack, loading,
 * error and code streams. A Present code finishes the button's progress and then cross-fades the
 * code text in and the button out, while None or null restores the button. The companion object
 * builds TAG when the class loads, through decodeString, which takes a slice of a shared character
 * table and passes it through reflected helper methods, rotation, reversal and a shift. Every
 * observer and the back callback are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package com.ixvaza.featureActivationCode.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.ixvaza.commonresources.R
import com.ixvaza.featureActivationCode.databinding.FragmentActivationCodeBinding
import com.ixvaza.featureActivationCode.ui.model.ActivationCodeUi
import com.ixvaza.featureActivationCode.ui.model.ActivationCodeUiError
import com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.extensions.setEndListenerOnce
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.DecoderCursor
import decoding.DecoderSupport
import java.lang.reflect.Method

class ActivationCodeFragment : Fragment() {

    companion object {

        /**
         * Read by buildName as the bytes it adds to its running value, and by decodeString to pick
         * the name and arguments of one reflected lookup.
         */
        private val keyBytes = byteArrayOf()
        /**
         * When not null, decodeString maps each char through a reflected call into a new array on
         * every call, and the stored table is left as it is.
         */
        private var encodedChars: CharArray? = charArrayOf()

        @JvmField
        val TAG: String = decodeString(intArrayOf(), true, byteArrayOf())

        fun newInstance() = ActivationCodeFragment()

        // Reflection failures surface as their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Wrapped so that an exception thrown inside a method called through Method.invoke
                // reaches the caller as its cause instead of the reflection wrapper.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Rebuilds an obfuscated string from the shared character table.
        private fun decodeString(params: IntArray, reverse: Boolean, flags: ByteArray?): String {
            // One cursor per call holds the loop index for the flags, reverse and shift passes,
            // and each pass resets it to 0 before use.
            val cursor = DecoderCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            if (chars != null) {
                val mapped = CharArray(chars.size)
                for (i in chars.indices) {
                    val code = chars[i].code
                    mapped[i] = unwrapping {
                        // Each reflected Method is looked up once under a fixed int key and then
                        // reused from DecoderSupport.methodCache, which is shared by every call in
                        // this file.
                        var method = DecoderSupport.methodCache[-647888390]
                        if (method == null) {
                            val target = DecoderSupport.loadClass(4, 1435, '\u0000') as Class<*>
                            method = target.getMethod(buildName(0, 2, 0), Int::class.javaPrimitiveType)
                            DecoderSupport.methodCache[-647888390] = method
                        }
                        (method as Method).invoke(null, code) as Char
                    }
                }
                chars = mapped
            }

            var result = CharArray(length)
            // Takes length chars from position offset in the mapped table, and every later step
            // works only on this slice.
            System.arraycopy(chars, offset, result, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // The loop body never increments cursor.index itself, and the only code that
                // touches the cursor here is the last reflected call, which receives it twice.
                while (cursor.index < length) {
                    val index = cursor.index
                    val current = result[index].code
                    val last = previous.code
                    // Each output char depends on the current input char and the previously
                    // decoded output char, and the flag byte at the same index chooses which of
                    // the two reflected functions combines them.
                    decoded[index] = if (flags[index] == 1.toByte()) {
                        unwrapping {
                            var method = DecoderSupport.methodCache[-2099486902]
                            if (method == null) {
                                val target = DecoderSupport.loadClass(24, 1335, '\u0000') as Class<*>
                                method = target.getMethod(
                                    buildName(0, keyBytes[0].toShort(), (keyBytes[0] - 3).toByte()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DecoderSupport.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, current, last) as Char
                        }
                    } else {
                        unwrapping {
                            var method = DecoderSupport.methodCache[-195520454]
                            if (method == null) {
                                val target = DecoderSupport.loadClass(4, 1473, '\u0000') as Class<*>
                                method = target.getMethod(
                                    buildName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DecoderSupport.methodCache[-195520454] = method
                            }
                            (method as Method).invoke(null, current, last) as Char
                        }
                    }
                    // Takes the char just written, so the next position chains on the decoded
                    // value and not on the raw one.
                    previous = decoded[cursor.index]
                    unwrapping {
                        var method = DecoderSupport.methodCache[470937585]
                        if (method == null) {
                            val target = DecoderSupport.loadClass(4, 1489, '\u0000') as Class<*>
                            method = target.getMethod(buildName(0, 1, 0), Any::class.java, Any::class.java)
                            DecoderSupport.methodCache[470937585] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                result = decoded
            }

            // Rotates left by rotation: with length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Runs after rotation, so the "cdeab" above would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                result = reversed
            }

            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Subtracts the shift from every char code, so a shift of 3 turns 'd' into
                    // 'a'.
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index = cursor.index + 1
                }
            }

            return String(result)
        }

        // Builds a reflective member name from the key bytes.
        private fun buildName(first: Byte, second: Short, third: Byte): String {
            val source = keyBytes
            // When first is 0, as in every call here, the array has one slot and last is 0, so the
            // loop stores 121 - second and returns at once. Index and the key bytes come into play
            // only when first is negative.
            var index = 3 - third * 2
            var value = 121 - second
            val last = 0 - first * 3
            val bytes = ByteArray(1 - first * 3)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += source[index]
                position++
            }
        }
    }

    private val viewModel: ActivationCodeViewModel by viewModel()
    private lateinit var binding: FragmentActivationCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater rather than the inflater parameter, and
        // attachToParent is false because the framework adds the returned root itself.
        binding = FragmentActivationCodeBinding.inflate(layoutInflater, container, false)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackPress()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreen()
    }

    private fun setupBackPress() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. The view model
        // decides what happens, and the navigateBack observer finishes the activity.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.backRequested()
        }
    }

    private fun observeViewModel() {
        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            requireActivity().finish()
        }

        viewModel.loading.observeEvent(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The loading event drives the button's progress state. Reset also runs from
                // resetGenerateCodeButton when no code is present.
                binding.btnGenerateCode.startProgress()
            } else {
                binding.btnGenerateCode.reset()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error.value is ActivationCodeUiError.Other) {
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                    .setTitle(
                        error.tag
                            ?: getString(R.string.generic_dialog_error_title)
                    )
                    .setContentText(
                        error.name
                            ?: getString(R.string.generic_dialog_error_title)
                    )
                    .addButton(
                        R.string.understood,
                        GenericAlertDialog.ButtonStyle.DISMISS
                    ) {
                        // Dismissing the dialog hands the same error object back to the view
                        // model.
                        viewModel.onErrorNotResolved(error)
                    }
                    .build(requireContext())
                    .show()
            }
        }

        viewModel.code.observe(viewLifecycleOwner) {
            when (it) {
                is ActivationCodeUi.Present -> {
                    showCode(it.activationCode.code)
                }

                // A null code is handled the same as None, so the button is restored before any
                // value arrives.
                ActivationCodeUi.None,
                null,
                -> {
                    resetGenerateCodeButton()
                }
            }
        }
    }

    private fun showCode(code: String) {
        binding.tvCode.text = getString(R.string.your_code_is, code)
        // The code text is set before the progress completes, so it is already in place when the
        // fade-in starts.
        binding.btnGenerateCode.completeProgress {
            showCodeViews()
        }
    }

    private fun showCodeViews() {
        fadeIn(binding.tvCode) {
            with(binding.tvCode) {
                visibility = View.VISIBLE
                isEnabled = true
            }
        }
        fadeOut(binding.btnGenerateCode) {
            // INVISIBLE keeps the button's layout space, unlike GONE, which is used for tvCode in
            // the reset.
            binding.btnGenerateCode.visibility = View.INVISIBLE
        }
    }

    private fun fadeIn(view: View, onEnd: () -> Unit) {
        // Alpha is set to 0 before the view is made visible, so it does not flash at full opacity
        // before the animation starts.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        animateAlpha(
            view,
            endValue = 1f,
            onEnd = onEnd
        )
    }

    private fun fadeOut(
        view: View,
        onEnd: () -> Unit
    ) {
        // The fade always starts from full opacity, whatever alpha the view had before.
        view.alpha = 1f
        animateAlpha(
            view,
            endValue = 0f,
            onEnd = onEnd
        )
    }

    private fun animateAlpha(
        view: View,
        endValue: Float,
        onEnd: () -> Unit
    ) {
        // Every fade lasts 500 ms, and onEnd is handed to setEndListenerOnce to run when the
        // animation ends.
        view.animate()
            .alpha(endValue)
            .setDuration(500)
            .setEndListenerOnce { onEnd.invoke() }
            .start()
    }

    private fun resetGenerateCodeButton() {
        // GONE removes the code text from the layout, and turning off isEnabled undoes what
        // showCodeViews set.
        binding.tvCode.visibility = View.GONE
        binding.tvCode.isEnabled = false

        binding.btnGenerateCode.visibility = View.VISIBLE
        binding.btnGenerateCode.reset()
    }

}
