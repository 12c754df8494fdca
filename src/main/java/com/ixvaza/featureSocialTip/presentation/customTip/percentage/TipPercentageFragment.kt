/*
 * Shows the percentage page of a custom tip flow: an editable percentage field, the tip amount it
 * equals, and an error when the percentage goes over a limit. Each text change in the field goes
 * to the view model shared with the host screen. The view model answers through three observed
 * events that rewrite the field and amount or show and hide the error. Defaults are written when
 * the view is created and again on every pause.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.percentage

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.databinding.FragmentTipPercentageBinding
import com.ixvaza.featureSocialTip.presentation.customTip.main.view.CustomTipViewModel
import com.ixvaza.viewutils.extensions.gone
import com.ixvaza.viewutils.extensions.visible
import com.ixvaza.viewutils.listeners.SafeTextWatcher
import com.model.ixvaza.model.MaterialMoney
import model.MaterialMoneyHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TipPercentageFragment : Fragment() {
    private lateinit var binding: FragmentTipPercentageBinding
    private val viewModel: CustomTipViewModel by sharedViewModel()
    /**
     * The watcher reads the whole text of the field rather than the changed slice s, so the view
     * model always gets the complete entry.
     */
    private val percentageTextWatcher = (object : SafeTextWatcher() {
        override fun safeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.setTipPercentageWithAmount(binding.tipPercentageFEtCustomTipPercentage.text.toString())
        }

        override fun safeAfterTextChanged(s: Editable?) {}
        override fun safeBeforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTipPercentageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults are written before the watcher is attached, so the default text set here does
        // not reach setTipPercentageWithAmount.
        bindDefaults()
        binding.tipPercentageFEtCustomTipPercentage.addTextChangedListener(percentageTextWatcher)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while
        // binding points at the latest view.
        viewModel.showTipPercentageWithAmountTip.observe(viewLifecycleOwner) {
            showPercentageWithAmountTip(it.percentageTip, it.tipAmount)
        }

        viewModel.showExcessivePercentageAlert.observe(viewLifecycleOwner) {
            showExcessivePercentageAlert(it.percentage)
        }

        viewModel.hideExcessivePercentageAlert.observe(viewLifecycleOwner) {
            hideExcessivePercentageAlert()
        }

    }

    /**
     * Puts the separator back to the divider colour and hides the error text, undoing
     * showExcessivePercentageAlert.
     */
    internal fun hideExcessivePercentageAlert() {
        binding.apply {
            tipPercentageFVSeparator.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.social_tip_divider_line
                )
            )
            tipPercentageFTvExceededPercentageError.gone()
        }
    }

    /**
     * Fills both views from the view model's defaults, clears any error, then asks the view model
     * for the default custom tip amount.
     */
    private fun bindDefaults() {
        binding.tipPercentageFTvAmountEquivalent.text =
            MaterialMoneyHelper.asString(viewModel.defaultAmount)
        binding.tipPercentageFEtCustomTipPercentage.setText(
            getString(
                R.string.social_tip_percentage_amount,
                viewModel.defaultPercentage.toString(),
                getString(R.string.social_tip_percentage_symbol)
            )
        )
        hideExcessivePercentageAlert()
        viewModel.setDefaultCustomTipAmount()
    }

    override fun onPause() {
        super.onPause()
        // The watcher is attached by now, so resetting the field text here also passes the default
        // text to setTipPercentageWithAmount.
        bindDefaults()
    }

    /**
     * The limit is formatted with the percentage symbol, so a limit of 30 fills the message with
     * 30 and that symbol, and the separator takes the alert colour.
     */
    private fun showExcessivePercentageAlert(limitPercentage: Int) {
        binding.apply {
            tipPercentageFVSeparator.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.amount_text_color_for_annulment_refund
                )
            )
            tipPercentageFTvExceededPercentageError.visible()
            tipPercentageFTvExceededPercentageError.text =
                getString(
                    R.string.social_tip_enter_percentage_less_than,
                    limitPercentage.toString(),
                    getString(R.string.social_tip_percentage_symbol)
                )
        }
    }

    private fun showPercentageWithAmountTip(percentageTip: Int, tipAmount: MaterialMoney) {
        // Uses the same format as bindDefaults, so typed, default and view-model-set values look
        // alike.
        binding.tipPercentageFEtCustomTipPercentage.setText(
            getString(
                R.string.social_tip_percentage_amount,
                percentageTip.toString(),
                getString(R.string.social_tip_percentage_symbol)
            )
        )
        binding.tipPercentageFTvAmountEquivalent.text = MaterialMoneyHelper.asString(tipAmount)
    }

}
