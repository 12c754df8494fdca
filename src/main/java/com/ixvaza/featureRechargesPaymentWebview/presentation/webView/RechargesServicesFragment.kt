package com.ixvaza.featureRechargesPaymentWebview.presentation.webView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.ixvaza.featureFeatureRechargesPaymentWebview.R
import com.ixvaza.featureFeatureRechargesPaymentWebview.databinding.RechargesServicesFragmentBinding
import com.ixvaza.featureRechargesPaymentWebview.presentation.model.RechargesServicesUIError
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import mitaVan.view.AskRechargesAndServicesPayActivationActivity
import o.Labeled
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The recharges and services web page (the start of recharges_services_webview_navigation). Terms
 * or activation that the service asks for open their screens; coming back from them retries.
 */
class RechargesServicesFragment : Fragment() {

    private lateinit var binding: RechargesServicesFragmentBinding
    private lateinit var loadingView: LoadingViewInterface
    private val viewModel: RechargesServicesViewModel by viewModel()
    private val termsNavigation: TermsAndConditionNavigation by inject()
    private var pendingError: Labeled<RechargesServicesUIError>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RechargesServicesFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = OverlayLoadingViewHelper(binding.clRoot, R.layout.dialog_loading, LayoutInflater.from(context))
        binding.rechargesServicesWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        viewModel.loading.observe(viewLifecycleOwner) { if (it) loadingView.show() else loadingView.hide() }
        viewModel.webViewURL.observe(viewLifecycleOwner) { binding.rechargesServicesWebView.loadUrl(it.url) }
        // back goes through the view model, which refuses it while the page loads
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.backRequested() }
        viewModel.navigateBack.observeEvent(viewLifecycleOwner) { requireActivity().finish() }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
    }

    private fun showError(error: Labeled<RechargesServicesUIError>) {
        when (val value = error.value) {
            is RechargesServicesUIError.TermsAndConditionsRequired -> {
                pendingError = error
                startActivityForResult(
                    termsNavigation.getTermsAndConditionIntent(TermsAndConditionType.Feature(value.termsID))
                        .build(requireContext()),
                    TERMS_REQUEST_CODE
                )
            }
            is RechargesServicesUIError.RechargesAndServicesPayActivationRequired -> {
                pendingError = error
                startActivityForResult(
                    Intent(context, AskRechargesAndServicesPayActivationActivity::class.java),
                    ACTIVATION_REQUEST_CODE
                )
            }
            is RechargesServicesUIError.Other ->
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle(getString(R.string.generic_dialog_error_title))
                    .setContentText(value.message ?: getString(R.string.error_inesperado))
                    .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS) {
                        viewModel.onErrorResolved(error)
                    }.build(requireContext()).show()
            null -> Unit
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val error = pendingError
        if ((requestCode != TERMS_REQUEST_CODE && requestCode != ACTIVATION_REQUEST_CODE) || error == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        pendingError = null
        val ok = resultCode == Activity.RESULT_OK
        when (val value = error.value) {
            is RechargesServicesUIError.TermsAndConditionsRequired -> value.resultCodeOk = ok
            is RechargesServicesUIError.RechargesAndServicesPayActivationRequired -> value.resultCodeOk = ok
            else -> Unit
        }
        viewModel.onErrorResolved(error)
    }

    companion object {
        private const val TERMS_REQUEST_CODE = 4301
        private const val ACTIVATION_REQUEST_CODE = 4302

        fun newInstance(): RechargesServicesFragment = RechargesServicesFragment()
    }
}
