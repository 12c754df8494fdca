package com.ixvaza.features.bankAccountSetup.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.ixvaza.features.bankAccountSetup.R
import com.ixvaza.features.bankAccountSetup.databinding.BankAccountSetupFragmentBinding
import com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountInfoViewModel
import com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel
import com.ixvaza.features.bankAccountSetup.ui.BankAccountSetupActivity
import com.ixvaza.features.bankAccountSetupPublic.model.BankAccountSetupResult
import com.ixvaza.features.bankAccountSetupPublic.viewmodel.BankAccountSetupSharedOperationViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BankAccountSetupFragment : Fragment() {

    // region Fields

    private val args: BankAccountSetupFragmentArgs by navArgs()

    // The activity's shared operation; the set-up and info view models are given the same instance
    private val sharedViewModel: BankAccountSetupSharedOperationViewModel by sharedViewModel {
        parametersOf(args.isThirdPartyTransfer)
    }

    private val viewModel: BankAccountSetupViewModel by viewModel { parametersOf(sharedViewModel) }

    private val infoViewModel: BankAccountInfoViewModel by viewModel { parametersOf(sharedViewModel) }

    private lateinit var binding: BankAccountSetupFragmentBinding

    // endregion
    // region Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BankAccountSetupFragmentBinding.inflate(inflater, container, false)
        binding.setupViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etBankAccountId.inputType = viewModel.keyBoardInputType

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackRequestedByUser()
        }

        observeViewModel()
    }

    // endregion

    private fun observeViewModel() {
        viewModel.showLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.btAssociateAccount.startProgress()
            } else {
                binding.btAssociateAccount.reset()
            }
        }

        viewModel.successEvent.observeEvent(viewLifecycleOwner) { action ->
            binding.btAssociateAccount.completeProgress {
                viewModel.onDismissAfterSuccess(action)
            }
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { message: String ->
            GenericAlertDialog
                .Builder(GenericAlertDialog.DialogType.WARNING)
                .setContentText(message.ifEmpty { getString(R.string.error_inesperado) })
                .addButton(
                    R.string.understood,
                    GenericAlertDialog.ButtonStyle.DISMISS
                ) {
                    viewModel.onErrorResolved()
                }
                .build(requireContext())
                .show()
        }

        viewModel.goBackEvent.observe(viewLifecycleOwner) { _: Unit ->
            viewModel.onUserDismiss()
            requireActivity().finish()
        }

        // The shared operation's dismiss direction ends the screen with its result
        infoViewModel.successEvent.observeEvent(viewLifecycleOwner) {
            with(requireActivity()) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(BankAccountSetupActivity.BANK_ACCOUNT_RESULT, BankAccountSetupResult())
                )
                finish()
            }
        }
    }
}
