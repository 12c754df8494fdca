/*
 * Shows the confirmation step before a reader update and turns view model signals into navigation
 * and alert dialogs. Koin supplies the configuration and both view models, and the screen's view
 * model gets the shared ReaderUpdateViewModel as its parameter. onCreate builds the result helper
 * and FragmentStarter from saved state, onViewCreated hands them to the view model and subscribes
 * to its LiveData, and onSaveInstanceState writes both back. The companion object builds some
 * dialog text at runtime by running int data through a 16-round block routine, whose steps are
 * static methods found by reflection and cached by id.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateConfirmationFragmentBinding
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.model.ReaderConfirmationError
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.StringParameter
import com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItem
import com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItemAdapter
import com.ixvaza.viewutils.dialogs.genericAlert.readerErrorDialog
import com.model.ixvaza.config.AppConfiguration
import support.CipherState
import o.FragmentStarter
import o.PermissionRequester2
import support.ReflectionCache
import common.StateHelper as ResultLauncherHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.reflect.Method
import kotlin.math.sign
import com.ixvaza.commonresources.R as CommonR

class ReaderConfigureConfirmationFragment : Fragment(), PermissionRequester2.RationaleHandler {
    private val appConfiguration: AppConfiguration by inject()

    private val parentViewModel: ReaderUpdateViewModel by sharedViewModel()

    private val args: ReaderConfigureConfirmationFragmentArgs by navArgs()
    /**
     * The parameter is the activity-scoped view model from sharedViewModel, so this screen's view
     * model works on the same update state as the other screens of the flow in that activity.
     */
    private val viewModel: ReaderConfigureConfirmationViewModel by viewModel { parametersOf(parentViewModel) }
    private lateinit var binding: ReaderUpdateConfirmationFragmentBinding
    private lateinit var requestHelper: ResultLauncherHelper
    private lateinit var fragmentStarter: FragmentStarter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the view itself. Setting
        // lifecycleOwner lets binding expressions follow the view model's LiveData.
        return ReaderUpdateConfirmationFragmentBinding.inflate(inflater, container, false).apply {
            binding = this
            viewModel = this@ReaderConfigureConfirmationFragment.viewModel
            lifecycleOwner = this@ReaderConfigureConfirmationFragment
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers are built here, before onViewCreated, because setupBackHandler passes them
        // to the view model and onSaveInstanceState reads them. Touching either lateinit field
        // earlier would throw.
        requestHelper = createRequestHelper(savedInstanceState)
        fragmentStarter = createRequestParams(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        requestHelper.saveState(outState)
        // This key must match the one read in createRequestParams, or the counter restarts after
        // recreation.
        outState.putInt("REQUEST_CODE", fragmentStarter.nextRequestCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackHandler()
        observeViewModel()
    }

    private fun createRequestHelper(savedInstanceState: Bundle?): ResultLauncherHelper = ResultLauncherHelper(this).apply {
        // restoreState runs only when the fragment is being recreated. On a first start the helper
        // keeps its fresh state.
        savedInstanceState?.let { restoreState(it) }
    }

    // Restores the request code kept in the saved instance state
    private fun createRequestParams(savedInstanceState: Bundle?): FragmentStarter = FragmentStarter(this).apply {
        // The fresh starter's own value is the default, so a bundle without the key leaves the
        // counter unchanged.
        savedInstanceState?.let { nextRequestCode = it.getInt("REQUEST_CODE", nextRequestCode) }
    }

    private fun setupBackHandler() {
        // The helpers reach the view model before any observer is registered, so events raised
        // later can already use them.
        viewModel.setAuthorities(requestHelper, fragmentStarter)
        // When the fragment is not attached to an activity, no back callback is added.
        val listener = activity ?: return
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // A recreated view then adds exactly one new callback.
        listener.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.backRequested() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            getNavigateToReaderUpdate().observeEvent(viewLifecycleOwner) {
                // The latest version, reader data and reader type received through navArgs are
                // forwarded unchanged to the update screen.
                val direction =
                    ReaderConfigureConfirmationFragmentDirections.toReaderUpdate(
                        args.latestVersion,
                        args.currentReaderData,
                        args.readerType,
                    )
                findNavController().navigate(direction)
            }

            navigateBack.observe(viewLifecycleOwner) {
                // popBackStack returns false when there is nothing to pop. In that case the
                // activity is finished, so back still leaves the flow.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }

            getError().observe(viewLifecycleOwner) {
                // A null error value returns early, and no dialog is shown.
                when (it.value ?: return@observe) {
                    // Both errors share the generic reader error dialog, which is built with the
                    // support info. Its callback reports back through onErrorResolved.
                    ReaderConfirmationError.BluetoothNotAvailable, ReaderConfirmationError.NothingFound -> {
                        context?.let { context ->
                            GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).readerErrorDialog(
                                appConfiguration.supportInfo,
                                context,
                            ) { viewModel.onErrorResolved(it) }.build(context).show()
                        }
                    }
                    ReaderConfirmationError.ReaderError -> {
                        // The context is used only as a null guard here. The dialog method itself
                        // calls requireContext.
                        context?.let { showConectPosToElectricCurrent() }
                    }

                    ReaderConfirmationError.PermissionNotGiven -> {
                        // Unlike the other branches, requireContext throws if the fragment is
                        // detached when this error arrives.
                        requireContext().let { context ->
                            GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                                .setTitle(CommonR.string.generic_permission_title)
                                .setContentText(
                                    CommonR.string.reader_permission_not_granted_message,
                                    StringParameter.StringRes(CommonR.string.mpos_app_name),
                                ).addButton(
                                    CommonR.string.understood,
                                    GenericAlertDialog.ButtonStyle.DISMISS,
                                ) { viewModel.onErrorNotResolved(it) }
                                .build(context)
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a custom-content dialog with two icon rows. The second row joins a tip string, a
     * decoded piece of text and the support phone number from the configuration.
     */
    private fun showConectPosToElectricCurrent() {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.CUSTOM)
            .setTitle(R.string.connect_to_usb_pos_dialog_title)
            .contentAdapter(
                DialogItemAdapter(
                    listOf(
                        DialogItem(
                            R.drawable.phone_charge,
                            getString(
                                R.string.connect_to_usb_pos_dialog_tip_1,
                            ),
                        ),
                        DialogItem(
                            R.drawable.dialog_phone,
                            buildString {
                                append(getString(R.string.connect_to_usb_pos_dialog_tip_2))
                                // Two ints decode to four chars, so the length argument must not
                                // exceed four, or the String constructor in decrypt throws.
                                append(
                                    decrypt(
                                        (ViewConfiguration.getTapTimeout() shr 16) + 1,
                                        intArrayOf(1545070070, 113076985),
                                    ).intern(),
                                )
                                append(appConfiguration.supportInfo.phoneNumber)
                            },
                        ),
                    ),
                ),
            )
            .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL)
            .build(requireContext())
            .show()
    }

    override fun showRationale(
        permissions: List<String>,
        continueFlow: () -> Unit,
        blockFlow: () -> Unit,
    ) {
        throw NotImplementedError(buildString {
            append(decrypt(TextUtils.lastIndexOf("", '0', 0, 0) + 34, intArrayOf()).intern())
            append(decrypt((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19, intArrayOf()).intern())
        })
    }

    companion object {
        private val stringKey = intArrayOf()
        private val methodNameData = byteArrayOf()

        fun newInstance(): ReaderConfigureConfirmationFragment = ReaderConfigureConfirmationFragment()

        // Decodes an encoded string constant, two chars per int of data, keeping the first [length] chars
        private fun decrypt(length: Int, data: IntArray): String {
            // The shared CipherState carries the block index and the two 32-bit halves between
            // this loop and the reflective calls, all of which receive it.
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            val roundKeys = transformKey(stringKey)
            state.index = 0
            // Data is consumed two ints at a time, so an odd count makes data[state.index + 1] go
            // out of bounds.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits as chars and then recombined.
                // For example, 0x00010002 becomes chars 0x0001 and 0x0002, and left becomes
                // 0x00010002 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey is called once before the rounds and once after them, in a pair
                // around each block.
                CipherState.reverseKey(roundKeys)
                // Each round XORs the left half with a round key and mixes it. The reflective call
                // combines the result with the state to give the new right half, while the old
                // right half moves to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = invokeCached(
                        1613117724,
                        {
                            ReflectionCache.loadClass(
                                52 - AndroidCharacter.getMirror('0').code,
                                1612 - View.MeasureSpec.getSize(0),
                                (TypedValue.complexToFloat(0).sign.toInt() + 65419).toChar(),
                            ) as Class<*>
                        },
                        3,
                        arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                        arrayOf(state, mixed, state, state),
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // The exchange undoes the swap made by the last round. The two round keys after
                // the 16 used in the loop are then XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKey(roundKeys)
                // The four chars of a block land at index * 2 onward, so index 0 fills
                // output[0..3]. Blocks only avoid overlapping if state.index grows by two per
                // block.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Nothing in this method changes state.index; it changes only inside the
                // reflective calls that receive state, and the loop ends once it reaches
                // data.size.
                invokeCached(
                    -1698675553,
                    {
                        ReflectionCache.loadClass(
                            SystemClock.elapsedRealtime().sign + 29,
                            View.combineMeasuredStates(0, 0) + 905,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                        ) as Class<*>
                    },
                    0,
                    arrayOf(Any::class.java, Any::class.java),
                    arrayOf(state, state),
                )
            }
            // Only the first length chars are kept. A length above data.size * 2 throws.
            return String(output, 0, length)
        }

        /**
         * The result has the same size as the key, with each entry mapped through a reflective
         * static call. It is recomputed on every decrypt call.
         */
        private fun transformKey(key: IntArray): IntArray =
            IntArray(key.size) { index ->
                invokeCached(
                    -1936319349,
                    {
                        ReflectionCache.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 5,
                            1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (65419 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        ) as Class<*>
                    },
                    2,
                    arrayOf(Int::class.java),
                    arrayOf(key[index]),
                ) as Int
            }

        // Looks the helper method up once, caches it under [id] and calls it statically
        private fun invokeCached(
            id: Int,
            findClass: () -> Class<*>,
            nameSeed: Byte,
            parameterTypes: Array<Class<*>>,
            arguments: Array<Any?>,
        ): Any? {
            try {
                // The first call for an id does the class and method lookup, and later calls reuse
                // the cached Method. Each call site therefore needs its own id.
                var method = ReflectionCache.methods.get(id)
                if (method == null) {
                    method = findClass().getMethod(decodeName(0, 0, nameSeed), *parameterTypes)
                    ReflectionCache.methods.put(id, method)
                }
                // A null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in one that carries them as
                // cause, so rethrowing the cause surfaces the real error. Lookup failures without
                // a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        private fun decodeName(first: Int, second: Int, seed: Byte): String {
            // Every call here passes first and second as 0, so length is 1 and position is 4. The
            // loop stores 117 - seed and breaks before reading methodNameData.
            val length = 1 - first * 3
            var position = 4 - second * 3
            var value = 117 - seed
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count++] = value.toByte()
                if (count == length) break
                value -= methodNameData[position++]
            }
            // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars as
            // bytes.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
