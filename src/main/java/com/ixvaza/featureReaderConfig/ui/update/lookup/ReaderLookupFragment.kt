/*
 * Shows the card readers found by a scan and leaves scanning, permission handling and selection to
 * ReaderLookupViewModel, which is built with the activity, a permission launcher and the shared
 * ReaderUpdateViewModel. The fragment observes the view model's LiveData: found devices fill the
 * adapter, the loading flag toggles an overlay, errors open an alert, and one-shot events navigate
 * back or on to reader details. Permission results go back to the view model as one boolean.
 * Scanning resumes on every onResume, and the request code counter survives recreation through the
 * saved state.
 */
package com.ixvaza.featureReaderConfig.ui.update.lookup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.commonresources.R
import com.ixvaza.featureReaderConfig.databinding.ReaderLookupFragmentBinding
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.lookup.model.ReaderLookupError
import com.ixvaza.featureReaderConfig.ui.update.view.ReadersAdapter
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.dialogs.genericAlert.readerErrorDialog
import com.model.ixvaza.config.AppConfiguration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.FragmentStarter

class ReaderLookupFragment : Fragment() {
    private lateinit var binding: ReaderLookupFragmentBinding

    lateinit var loadingView: LoadingViewInterface

    private lateinit var fragmentStarter: FragmentStarter

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result map collapses to true only if every requested permission
     * was granted, so one denial reports false, and an empty map also gives true.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        viewModel.permissionResult(
            permissions.values.all { it }
        )
    }

    private val args by navArgs<ReaderLookupFragmentArgs>()

    private val parentViewModel by sharedViewModel<ReaderUpdateViewModel>()

    /**
     * Built lazily on first access, which happens in onCreate; requireActivity inside the
     * parameters means it must not be touched before the fragment is attached.
     */
    private val viewModel by viewModel<ReaderLookupViewModel> {
        parametersOf(
            requireActivity(),
            permissionLauncher,
            parentViewModel
        )
    }

    /**
     * Created once per fragment instance, so its list outlives view recreation and is attached to
     * each new RecyclerView in onViewCreated.
     */
    private val readersAdapter = ReadersAdapter()

    private val appConfiguration by inject<AppConfiguration>()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the request code kept across recreation
        fragmentStarter = FragmentStarter(this).apply {
            if (savedInstanceState != null) {
                nextRequestCode = savedInstanceState.getInt("REQUEST_CODE", nextRequestCode)
            }
        }
        // Must stay after the fragmentStarter assignment above, since that instance is what the
        // view model receives.
        viewModel.setAuthorities(fragmentStarter)

        // Observed with the fragment as owner, not viewLifecycleOwner, so the adapter keeps
        // receiving lists even while no view exists.
        viewModel.foundDevices.observe(this) { devices ->
            readersAdapter.setList(devices)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing false lets the fragment manager attach the root itself. Setting lifecycleOwner
        // lets the layout's expressions on viewModel LiveData update automatically.
        binding = ReaderLookupFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@ReaderLookupFragment.viewModel
            lifecycleOwner = this@ReaderLookupFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here because binding exists only after onCreateView. The loading observer below
        // relies on this assignment having already happened.
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading_transluscent,
            LayoutInflater.from(requireContext())
        )

        // region Title setup
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner so the callback is removed with the view. System back and
            // the toolbar button both call backRequested, and leaving the screen waits for
            // navigateBack.
            viewModel.backRequested()
        }

        binding.toolbar.tvToolbarTitle.setText(R.string.looking_for_devices)
        // endregion

        // region Adapter setup
        readersAdapter.itemClickListener = { device -> viewModel.onDeviceSelected(device) }


        binding.apply {
            readersBottomSheet.readersList.adapter = readersAdapter
            readersBottomSheet.readersList.layoutManager = LinearLayoutManager(requireContext())
        }
        // endregion

        // region: Events listener Setup

        binding.toolbar.ibBackButtom.setOnClickListener {
            viewModel.backRequested()
        }

        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            val navController = NavHostFragment.findNavController(this)
            // If popBackStack finds nothing to pop, the host activity is finished instead.
            if (!navController.popBackStack()) {
                requireActivity().finish()
            }
        }

        viewModel.readerSelected.observeEvent(viewLifecycleOwner) { device ->

            val navController = NavHostFragment.findNavController(this@ReaderLookupFragment)
            // The details destination receives the selected item's device field and the readerType
            // argument this fragment was opened with.
            navController.navigate(
                ReaderLookupFragmentDirections.toReaderDetails(
                    device.device,
                    args.readerType
                )
            )
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                this.loadingView.show()
            } else {
                this.loadingView.hide()
            }
        }

        // Only these three error values open a dialog, and any other value is ignored. The
        // dialog's callback passes the whole observed wrapper to onErrorResolved, not just its
        // value.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            when (error.value) {
                ReaderLookupError.ReaderCreationError,
                ReaderLookupError.BluetoothError,
                ReaderLookupError.NoReadersFound ->
                    context?.let { context ->
                        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                            .readerErrorDialog(
                                supportInfo = appConfiguration.supportInfo,
                                context = context
                            ) {
                                viewModel.onErrorResolved(error)
                            }.build(context).show()
                    }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, so scanning restarts
        // whenever this screen comes back into the foreground.
        viewModel.resumeScanning()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or the restored counter falls back to a
        // fresh value.
        outState.putInt("REQUEST_CODE", fragmentStarter.nextRequestCode)
    }

    // endregion
}
