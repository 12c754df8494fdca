/*
 * Displays a QR code settings screen by binding a layout to a view model built from navigation
 * arguments, setting up the toolbar and observing the view model's LiveData. The observed data
 * drives the QR image loaded with Picasso, warning alerts, an inline loader, a loading popup and
 * PDF printing or sharing. When the image load fails, the exception's text is read by invoking a
 * Throwable method whose name decodeString rebuilds at runtime. decodeString resolves helper
 * methods through RuntimeClasses, caches them in its method cache and gets their names from
 * decodeMethodName. The resulting text is posted to errorEvent, which this fragment also observes
 * and shows as an alert.
 */
package checkout.qrWallet.view

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.ixvaza.api.ApiError
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.SubsidiaryQrSettingsFragmentBinding
import com.ixvaza.view.loading.LoadingPopUp
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.QrSettingsWalletConfig
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.reflect.Method
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import support.DecodeCursor
import o.LoginResultHelper as LoginDataStyler
import common.OnBackPressedListener
import o.QrSubsidiarySettingsFragmentArgs
import o.QrSubsidiarySettingsViewModel
import support.RuntimeClasses

// Encoded character table and key used to rebuild reflective method names.
private val encodedChars = charArrayOf()
/**
 * Passed to the mixing helper in decodeString as its third long argument, once for every character
 * rebuilt.
 */
private val decodeKey = -5494795491653073061L
/**
 * Read only by decodeMethodName, and only once its output is longer than one byte.
 */
private val methodNameBytes = byteArrayOf()
private const val METHOD_NAME_SEED = 203

/**
 * Back presses reach this class through OnBackPressedListener and close the whole host activity.
 */
class QrSubsidiarySettingsFragment : Fragment(), OnBackPressedListener {
    /**
     * Lazily reads the navigation arguments, which supply both the wallet config for the view
     * model and the login data used in onViewCreated.
     */
    private val walletListSupplier: QrSubsidiarySettingsFragmentArgs by navArgs()
    /**
     * Koin creates the view model on first access, which happens in onCreateView, and passes the
     * wallet config from the arguments as its constructor parameter.
     */
    private val viewModel: QrSubsidiarySettingsViewModel by viewModel { parametersOf(walletListSupplier.qrWalletConfig) }
    private val analyticsLogger: AnalyticsLogger by inject()
    /**
     * Assigned in onCreateView, so every use in onViewCreated depends on that method having run
     * first.
     */
    private lateinit var binding: SubsidiaryQrSettingsFragmentBinding
    lateinit var loadingPopUp: LoadingPopUp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubsidiaryQrSettingsFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, data-binding expressions that read LiveData from the view
        // model would not update.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loginData: MaterialLoginData = walletListSupplier.loginData
        // Passes -1, which is the value of Activity.RESULT_OK, together with the login data from
        // the arguments.
        LoginDataStyler.finishWithLoginResult(requireActivity(), -1, loginData)
        analyticsLogger.logEvent(ScreenViewEvent("QR_welcome", "QrSubsidiarySettingsFragment"))
        // The cast requires the host to be an AppCompatActivity, because the toolbar is installed
        // as its support action bar.
        val route = getActivity() as AppCompatActivity
        route.setSupportActionBar(binding.toolbar)
        route.supportActionBar
        route.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        route.supportActionBar?.setTitle(R.string.my_qr_code)
         // Must be built before the loading observer below fires, since that observer calls show
         // and hide on it.
         loadingPopUp =
            LoadingPopUp(
                layoutInflater,
                binding.flContainer
            )
        // A null message falls back to the generic ApiError text, so an error event without a
        // message still produces an alert.
        viewModel.errorEvent.observe(this
        ) { dialogMessage: String? ->
            GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                .setContentText(dialogMessage ?: ApiError.getErrorMessage(requireContext().resources))
                .addButton(R.string.ok, GenericAlert.ButtonStyle.NORMAL).build()
                .show(childFragmentManager, "errorLinkDialog")
        }
        // The emitted config must not be null, because the double-bang operator throws; the nested
        // label text is the image URL handed to Picasso.
        viewModel.walletConfig.observe(
            viewLifecycleOwner
        ) { qrSettingsWalletConfig: QrSettingsWalletConfig? ->
            Picasso.get()
                .load(qrSettingsWalletConfig!!.label?.label)
                .into(binding.qrView, object : Callback {
                    override fun onSuccess() {
                        // Uses postValue because the call comes from a Picasso callback; the
                        // loaderVisible observer below then hides the loader view.
                        viewModel.loaderVisible.postValue(false)
                    }

                    override fun onError(e: Exception?) {
                        // Stays null when Picasso gives no exception, which makes the alert show
                        // the ApiError fallback text.
                        var message: Any? = null
                        if (e != null) {
                            try {
                                val key = ((Process.myTid() shr 22) + 42816).toChar()
                                val offset = TextUtils.getTrimmedLength("")
                                // Color.green(0) is 0, so ten characters are rebuilt.
                                val length = 10 - Color.green(0)
                                val name = arrayOfNulls<Any>(1)
                                decodeString(key, offset, length, name)
                                message = Throwable::class.java.getMethod(name[0] as String).invoke(e)
                            } catch (failure: Throwable) {
                                // Reflection wraps failures in InvocationTargetException, so the
                                // cause is rethrown to surface the original error.
                                throw failure.cause ?: failure
                            }
                        }
                        viewModel.loaderVisible.postValue(false)
                        viewModel.errorEvent.postValue(message as String?)
                    }
                })
        }
        // GONE is used instead of INVISIBLE, so the hidden loader takes no layout space.
        viewModel.loaderVisible.observe(viewLifecycleOwner, { show -> binding.loader.visibility = if (show) View.VISIBLE else View.GONE })
        viewModel.loading.observe(viewLifecycleOwner, { show ->
            if (show) {
                loadingPopUp.show()
            } else {
                loadingPopUp.hide()
            }
        })

        // PdfSharer receives the host activity, which is null if the fragment has been detached.
        viewModel.printPdfEvent.observe(viewLifecycleOwner) { file ->
            com.ixvaza.core.system.services.sharePdf.PdfSharer.printPdfFile(
                file,
                activity as Activity?
            )
        }
        viewModel.sharePdfEvent.observe(viewLifecycleOwner) { file ->
            com.ixvaza.core.system.services.sharePdf.PdfSharer.sharePdfFile(
                file,
                activity as Activity?
            )
        }

    }

    /**
     * Finishes the activity instead of popping the back stack, so the user leaves the whole flow.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

    companion object
}

// Rebuilds a string of the given length from the encoded character table.
private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
    // Neither loop advances the cursor directly; the cached method invoked with the cursor twice
    // does it, and the loop cannot end without that call.
    val cursor = DecodeCursor()
    // Holds each character's mixed long value until the second pass narrows it.
    val values = LongArray(length)
    cursor.position = 0
    while (cursor.position < length) {
        val index = cursor.position
        // Needs offset + length to be within encodedChars, or an ArrayIndexOutOfBoundsException is
        // thrown.
        val encoded = encodedChars[offset + cursor.position]
        val step = try {
            val args = arrayOf<Any?>(encoded.code)
            // The fixed key makes only the first call pay for loadClass, name decoding and
            // getMethod; later calls reuse the cached Method.
            var method = RuntimeClasses.methodCache.get(-1345157123)
            if (method == null) {
                val owner = RuntimeClasses.loadClass(
                    53 - TextUtils.indexOf("", '0'),
                    1047 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 1, 0, name)
                // Invoked with a null receiver below, so the resolved method must be static and
                // take one int.
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                RuntimeClasses.methodCache.put(-1345157123, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (failure: Throwable) {
            throw failure.cause ?: failure
        }
        val position = cursor.position.toLong()
        val mixed = try {
            // Mixes the first helper's output with the character position, decodeKey and the key
            // character's code.
            val args = arrayOf<Any?>(step, position, decodeKey, key.code)
            var method = RuntimeClasses.methodCache.get(755399885)
            if (method == null) {
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val owner = RuntimeClasses.loadClass(
                    TextUtils.getTrimmedLength("") + 4,
                    1619 - packedChild.compareTo(0L),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 2, 0, name)
                method = owner.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                RuntimeClasses.methodCache.put(755399885, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (failure: Throwable) {
            throw failure.cause ?: failure
        }
        // Stored at the index captured before the cursor is advanced, so each slot matches its
        // source character.
        values[index] = mixed
        try {
            var method = RuntimeClasses.methodCache.get(-688781509)
            if (method == null) {
                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                val owner = RuntimeClasses.loadClass(
                    17 - View.getDefaultSize(0, 0),
                    Color.blue(0) + 935,
                    packedGroup.compareTo(0L).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClasses.methodCache.put(-688781509, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (failure: Throwable) {
            throw failure.cause ?: failure
        }
    }
    val chars = CharArray(length)
    cursor.position = 0
    while (cursor.position < length) {
        // toInt then toChar keeps only the low 16 bits of each mixed value.
        chars[cursor.position] = values[cursor.position].toInt().toChar()
        try {
            var method = RuntimeClasses.methodCache.get(-688781509)
            if (method == null) {
                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                val owner = RuntimeClasses.loadClass(
                    TextUtils.getOffsetAfter("", 0) + 17,
                    packedGroup.compareTo(0L) + 935,
                    Color.blue(0).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClasses.methodCache.put(-688781509, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (failure: Throwable) {
            throw failure.cause ?: failure
        }
    }
    // The one-element array acts as the output parameter, matching how decodeMethodName returns
    // its result.
    out[0] = String(chars)
}

// Builds a method name from the encoded byte table.
private fun decodeMethodName(s: Short, i: Int, i1: Int, out: Array<Any?>) {
    // Every caller passes i1 = 0, so length is 0, result holds one byte and last is 0.
    var value = i + 66
    val length = i1 * 3
    var position = s * 4 + 4
    val source: ByteArray? = methodNameBytes
    // The array size is 1 - 3 * i1; for i1 = 0 that gives one byte.
    val result = ByteArray(1 - length)
    val last = 0 - length
    var index = -1
    // When the table is null, the starting value becomes last minus the start position and the
    // position moves forward one byte.
    if (source == null) {
        var next = position
        next++
        index = -1
        value = -position + last
        position = next
    }
    while (true) {
        index++
        result[index] = value.toByte()
        // For i1 = 0 this returns on the first pass with the starting value as the only byte,
        // before source is read.
        if (index == last) {
            // The hibyte constructor of java.lang.String builds each char from the high byte 0 and
            // the unsigned value of each byte.
            out[0] = java.lang.String(result, 0).toString()
            return
        }
        // Each further character is the previous value minus the next table byte.
        val b = source!![position]
        position++
        value = -b + value
    }
}
