package com.ixvaza.featureSocialTip.presentation.main.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixvaza.featureSocialTip.api.model.SocialTipNavigationRequest
import com.ixvaza.featureSocialTip.databinding.FragmentTipBinding
import com.ixvaza.featureSocialTip.presentation.main.adapter.TaxDetailAdapter
import com.ixvaza.featureSocialTip.presentation.main.adapter.TipAdapter
import com.ixvaza.featureSocialTip.presentation.main.model.ChipTipModel
import com.ixvaza.legacy.IPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.TipFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The tip screen: the suggested tips of the sale, its taxes and totals; a custom tip opens the
 * custom tip screen, and paying goes on to the sale's checkout with the chosen tip. The sale comes
 * in the activity's extras; a custom tip comes back in this screen's arguments.
 */
class TipFragment : Fragment() {

    private val request by lazy {
        val extras = requireActivity().intent.extras ?: Bundle()
        SocialTipNavigationRequest(
            extras.getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator,
            extras.getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData,
            extras.getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
        )
    }

    private val viewModel: TipViewModel by viewModel { parametersOf(request) }

    private val paymentFlowManager: IPaymentFlowManager by inject()

    private val tipAdapter = TipAdapter()

    private val taxDetailAdapter = TaxDetailAdapter()

    private lateinit var binding: FragmentTipBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tipFRvTip.adapter = tipAdapter
        binding.tipFRvTaxDetail.adapter = taxDetailAdapter
        tipAdapter.setCurrency(viewModel.materialCurrency)

        viewModel.successGetTipData.observe(viewLifecycleOwner) { summary ->
            viewModel.setTransactionSummaryData(summary)
            showCustomTip()
        }
        viewModel.showTipInformation.observe(viewLifecycleOwner) { tipAdapter.addData(it.tipChips) }
        tipAdapter.getPercentageTipSelected().observe(viewLifecycleOwner, Observer<ChipTipModel?> { tip ->
            tip?.let { viewModel.calculateSelectedTip(it) }
        })
        viewModel.showTaxInformation.observe(viewLifecycleOwner) {
            binding.tipFClShowTaxDetail.visibility = View.VISIBLE
            binding.tipFTvTaxes.text = it.totalTaxAmount
            taxDetailAdapter.addData(it.taxDetails)
        }
        viewModel.showTotalAmountWithTip.observe(viewLifecycleOwner) {
            binding.tipFTvAmount.text = it.amountWithTip.total
            binding.tipFTvTip.text = it.amountWithTip.tip
            binding.tipFBtnPayment.setTotal(it.amountWithTip.totalAmount)
        }
        viewModel.navigateToCustomTip.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(
                TipFragmentDirections.actionTipFragmentToCustomTipFragment(it.currency, it.tipConfiguration)
            )
        }
        viewModel.navigateToSaleCheckout.observeEvent(viewLifecycleOwner) {
            val checkout = paymentFlowManager.getSaleScreenCheckoutIntent(
                it.loginData, it.saleCart, it.facturator, requireContext()
            )
            // The sale screen started this one for the payment's result: it goes on to the checkout's caller.
            startActivity(checkout.first.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            requireActivity().finish()
            TransitionHelper.doTransitionWith(activity, checkout.second)
        }

        binding.tipFTvPersonalizeTip.setOnClickListener { viewModel.navigateToCustomTip() }
        binding.tipFBtnPayment.setOnClickListener { viewModel.navigateToSaleCheckout() }
        viewModel.getData()
    }

    /** Shows and selects the custom tip the custom tip screen came back with, if any. */
    private fun showCustomTip() {
        val customTip = arguments?.let { TipFragmentArgs.fromBundle(it).customTipAmount } ?: return
        tipAdapter.addCustomTipAmount(ChipTipModel(TipFormat.AMOUNT, 0, customTip.amount, true))
    }
}
