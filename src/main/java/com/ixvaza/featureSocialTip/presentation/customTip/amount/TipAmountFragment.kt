/*
 * Shows an editable custom tip amount, its percentage equivalent and a warning when the amount is
 * too high. It shares CustomTipViewModel with the host activity through Koin. Each edit of the
 * amount field goes to the view model as raw text. The view model answers with events that rewrite
 * the field and the percentage, or show or hide the warning. The input goes back to the view
 * model's default amount when the view is created and again on every pause.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.amount

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.databinding.FragmentTipAmountBinding
import com.ixvaza.featureSocialTip.presentation.customTip.main.view.CustomTipViewModel
import com.ixvaza.viewutils.extensions.gone
import com.ixvaza.viewutils.extensions.visible
import com.ixvaza.viewutils.listeners.SafeTextWatcher
import model.MaterialMoneyHelper
import o.NumberRounder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TipAmountFragment : Fragment() {

    private lateinit var binding: FragmentTipAmountBinding
    /**
     * Koin's sharedViewModel scopes this to the activity, so state set here outlives this
     * fragment's view.
     */
    private val viewModel by sharedViewModel<CustomTipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTipAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reset runs before the watcher is attached, so putting the default text into the
        // field is not passed to the view model as a user edit.
        resetTipInput()

        binding.tipAmountFEtCustomTipAmount.addTextChangedListener(amountTextWatcher)

        viewModel.showTipAmountWithPercentage.observeEvent(viewLifecycleOwner) {
            showAmountWithPercentage(it)
        }
        viewModel.showExcessiveAmountAlert.observeEvent(viewLifecycleOwner) {
            showExcessiveAmountAlert(it)
        }
        viewModel.hideExcessiveAmountAlert.observeEvent(viewLifecycleOwner) {
            hideExcessiveAmountError()
        }
    }
    override fun onPause() {
        super.onPause()
        // Resetting on pause drops any partly typed tip, so the screen starts again from the
        // default amount.
        resetTipInput()
    }
    private fun showExcessiveAmountAlert(excessiveAmountAlert: TipAmountViewState.ShowExcessiveAmountAlert) {
        val tipAmount = excessiveAmountAlert.excessiveAmount

        // The divider takes the annulment/refund text colour as the error cue;
        // hideExcessiveAmountError sets the normal divider colour back.
        binding.tipAmountFVSeparator.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.amount_text_color_for_annulment_refund
            )
        )
        binding.tipAmountFTvExceededAmountError.visible()
        binding.tipAmountFTvExceededAmountError.text = getString(
            R.string.social_tip_enter_amount_less_than, MaterialMoneyHelper.asString(tipAmount)
        )
    }

    private fun showAmountWithPercentage(showTipAmountWithPercentage: TipAmountViewState.ShowTipAmountWithPercentage) {
        // Writes the formatted amount back into the same field the watcher listens to, so the view
        // model's formatted value replaces what was typed.
        binding.tipAmountFEtCustomTipAmount.setText(
            MaterialMoneyHelper.asString(
                showTipAmountWithPercentage.tipAmount
            )
        )

        binding.tipAmountFTvPercentageEquivalent.text =
            getString(
                R.string.social_tip_percentage_amount,
                NumberRounder.round(showTipAmountWithPercentage.percentageTip),  getString(R.string.social_tip_percentage_symbol)
            )
    }

    private fun resetTipInput() {
        binding.tipAmountFTvPercentageEquivalent.text = getString(R.string.social_tip_default_percentage)
        binding.tipAmountFEtCustomTipAmount.setText(
            MaterialMoneyHelper.asString(
                viewModel.defaultAmount
            )
        )
        hideExcessiveAmountError()
        // This runs after the UI reset, so the view model's own amount matches the default now
        // shown.
        viewModel.setDefaultCustomTipAmount()
    }

    private fun hideExcessiveAmountError() {
        binding.tipAmountFVSeparator.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.social_tip_divider_line)
        )
        binding.tipAmountFTvExceededAmountError.gone()
    }

    private val amountTextWatcher = object : SafeTextWatcher() {
        override fun safeBeforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            // Not used
        }

        override fun safeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads the whole field rather than the changed slice, so the view model always gets
            // the full current text.
            viewModel.setTipAmountWithPercentage(
                binding.tipAmountFEtCustomTipAmount.text.toString()
            )
        }

        override fun safeAfterTextChanged(editable: Editable?) {
            // Not used
        }
    }
}
