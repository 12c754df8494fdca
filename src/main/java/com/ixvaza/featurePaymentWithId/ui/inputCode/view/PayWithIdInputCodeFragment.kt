/*
 * Shows a screen that binds a layout to a view model built from the document and reference numbers
 * in the navigation arguments, and turns that view model's LiveData into UI actions: an error
 * dialog, a loading overlay, launching the success activity, or leaving the screen. The toolbar
 * title is a prefix produced by the companion's decoding routine, followed by the document number.
 * The setup order matters: the binding is created in onCreateView, and onViewCreated then sets up
 * the toolbar, the loading overlay and back handling, and only then the observers that rely on
 * them. The decoding routine maps a character table through reflectively resolved static methods,
 * shifts each character, and reads its input from the end.
 */
package com.ixvaza.featurePaymentWithId.ui.inputCode.view

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featurePaymentSuccessPublic.PaymentSuccessNavigation
import com.ixvaza.featurePaymentWithId.R
import com.ixvaza.featurePaymentWithId.databinding.PayWithIdInputCodeFragmentBinding
import com.ixvaza.featurePaymentWithId.ui.inputCode.model.PaymentWithIdError
import com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionRegistry
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PayWithIdInputCodeFragment : Fragment() {

    /**
     * Koin builds the view model lazily with the document and reference numbers from the
     * navigation arguments, so the fragment arguments must be in place before the first access in
     * onCreateView.
     */
    private val viewModel: PayWithIdInputCodeViewModel by viewModel {
        parametersOf(args.documentNumber, args.referenceNumber)
    }
    /**
     * Assigned in setupBackPress; the loading observer reads it, so setupBackPress must run before
     * setupObservers or the first emission fails with an uninitialized-property error.
     */
    private lateinit var loadingView: LoadingViewInterface
    private val navigation: PaymentSuccessNavigation by inject()

    /**
     * Set in onCreateView and read by setupToolbar and setupBackPress, so neither may run before
     * the view is inflated.
     */
    private lateinit var binding: PayWithIdInputCodeFragmentBinding

    private val args: PayWithIdInputCodeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it. Using
        // viewLifecycleOwner makes layout expressions bound to LiveData update only while the view
        // exists.
        binding = PayWithIdInputCodeFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PayWithIdInputCodeFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the toolbar and loadingView must exist before observers can fire
        // into them.
        setupToolbar()
        setupBackPress()
        setupObservers()
    }

    private fun setupToolbar() {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            val documentNumber = args.documentNumber
            // A one-element holder that decryptString fills. Every path that returns normally
            // writes out[0], so the String cast below succeeds unless decoding throws.
            val titlePrefix = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, byteArrayOf(), null, null, titlePrefix)
            setTitle((titlePrefix[0] as String).intern() + documentNumber)
        }
    }

    private fun setupBackPress() {
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )
        // The callback is tied to the view lifecycle, so it is removed with the view. It does not
        // pop anything itself; the view model answers through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }
    }

    private fun setupObservers() {
        viewModel.error.observe(viewLifecycleOwner) { labeled ->
            when (labeled.value) {
                PaymentWithIdError.Other -> {
                    GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                        .apply {
                            // The error's tag text takes priority, and the generic
                            // unexpected-error string is used only when the tag is null.
                            setContentText(labeled.tag ?: getString(R.string.error_inesperado))
                            addButton(
                                R.string.understood,
                                GenericAlertDialog.ButtonStyle.DISMISS
                            ) {
                                // The same labeled error is passed back so the view model can
                                // clear the error it emitted.
                                viewModel.onErrorResolved(labeled)
                            }
                        }
                        .build(requireContext())
                        .show()
                }
                // None and null do nothing, which keeps the when exhaustive over the nullable
                // value.
                PaymentWithIdError.None -> {}
                null -> {}
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading)
                loadingView.show()
            else
                loadingView.hide()
        }

        viewModel.navigateToSuccess.observe(viewLifecycleOwner) {
            // The success intent is built from the emitted login data and operation. Finishing
            // this activity afterwards means Back from the success screen does not return to code
            // entry.
            val intent = navigation.getPaymentSuccessIntent(it.loginData, it.operation).build(requireContext())
            startActivity(intent)
            requireActivity().finish()
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            // popBackStack returns false when there is no earlier destination, and in that case
            // the whole activity is closed instead.
            val backSuccess = findNavController().popBackStack()
            if (!backSuccess) requireActivity().finish()
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 119
        private val charTable = charArrayOf()
        /**
         * The decoding path is chosen by the first flag that is set: bytes, then chars, then ints.
         * shiftSeed is passed to a reflective method to get the shift.
         */
        private var useCharInput = true
        private var shiftSeed = -5208713
        private var useByteInput = true

        // Decodes an obfuscated string from one of the index arrays into out[0].
        private fun decryptString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            // The cursor holds the index and length of the output loop. In the byte and char paths
            // the loop never increments cursor.index itself, so progress depends on the reflective
            // method that receives the cursor.
            val cursor = DecodeCursor()
            var table = charTable
            val transformed = CharArray(table.size)
            var position = 0
            while (position < table.size) {
                val code = table[position]
                val mapped = try {
                    // Each reflective method is resolved once, stored in methodCache under a fixed
                    // key, and reused on later calls.
                    var method = ReflectionRegistry.methodCache.get(398342046)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionRegistry.resolveClass(
                            10 - View.resolveSize(0, 0),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 74,
                            (31282 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, code.code) as Char
                } catch (e: Throwable) {
                    // Unwrapping the cause makes callers see the exception thrown inside the
                    // invoked method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                transformed[position] = mapped
                position++
            }
            table = transformed

            val shift = try {
                var method = ReflectionRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionRegistry.resolveClass(
                        5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1435,
                        KeyEvent.getDeadChar(0, 0).toChar()
                    ) as Class<*>
                    // NAME_SEED and 1 gives seed 1 and count 0, so decodeName returns a
                    // one-character name computed from the seed alone, without reading nameBytes.
                    val seed = (NAME_SEED and 1).toByte()
                    val length = (seed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed, length, length.toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionRegistry.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteInput) {
                // Non-null bytes are required once this path is chosen; setupToolbar passes a byte
                // array and null for the other inputs.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read from the end: with length 3, index 0 reads bytes[2] and index
                    // 2 reads bytes[0]. The signed byte plus offset indexes the transformed table,
                    // and the shift is then subtracted from that character's code.
                    result[cursor.index] = (table[bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionRegistry.resolveClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                                1489 - Color.green(0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // Seed 0 and count 0 again produce a one-character name, so nameBytes
                            // is not read.
                            decodeName(seed, seed, seed.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The char path mirrors the byte path, but it subtracts the offset from the
                    // character code instead of adding it.
                    result[cursor.index] = (table[chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionRegistry.resolveClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                                1489 - Color.blue(0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, seed.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Unlike the other two paths, this loop advances cursor.index itself.
                result[cursor.index] = (table[ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the seed bytes into out[0].
        private fun decodeName(seed: Byte, count: Byte, position: Int, out: Array<Any?>) {
            // The name is count*3+1 bytes long; for example, count 2 gives 7 bytes and reads 6
            // entries of nameBytes.
            val last = count * 3
            // Because source is incremented before each store, nameBytes is read consecutively
            // starting at 4 - 2*position.
            var source = 3 - position * 2
            // The first byte depends only on the seed. Each later byte is the previous value minus
            // the next nameBytes entry, truncated to 8 bits.
            var value = seed * 2 + 99
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                source++
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a character in the range 0 to 255
                    // instead of sign-extending it.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += -nameBytes[source]
            }
        }
    }
}
