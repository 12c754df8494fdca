/*
 * Hosts a tabbed pager for choosing a custom tip as a percentage or as an amount, and passes the
 * chosen amount on to the tip screen. Navigation arguments supply the currency and tip
 * configuration used to build the view model. The view model's signals toggle the confirm button.
 * A confirm tap asks the view model to navigate, and its navigateToTip event carries the model
 * whose amount goes into the navigation action.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featureSocialTip.R
import com.ixvaza.featureSocialTip.databinding.FragmentCustomTipBinding
import com.ixvaza.featureSocialTip.presentation.customTip.main.adapter.TipTypePagerAdapter
import com.ixvaza.view.extensions.setOnThrottledClickListener
import com.ixvaza.viewutils.extensions.disable
import com.ixvaza.viewutils.extensions.enable
import com.google.android.material.tabs.TabLayoutMediator
import com.model.ixvaza.model.MaterialMoney
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

internal class CustomTipFragment : Fragment() {

    private lateinit var binding: FragmentCustomTipBinding

    companion object {

    }

    private val navArgs: CustomTipFragmentArgs by navArgs()
    /**
     * Lazy so the arguments are read only when first used, after the fragment has them, rather
     * than at construction.
     */
    private val currency by lazy { navArgs.materialCurrency }
    private val tipConfiguration by lazy { navArgs.tipConfigurationModel }
    /**
     * Scoped to the hosting activity, so other fragments there that request this view model get
     * the same instance.
     */
    private val viewModel by sharedViewModel<CustomTipViewModel> { parametersOf(currency, tipConfiguration) }
    /**
     * Uses the child fragment manager and this fragment's lifecycle, so the pager's page fragments
     * belong to this fragment.
     */
    private val pagerAdapter by lazy { TipTypePagerAdapter(childFragmentManager, lifecycle) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.customTipFVpTipType.adapter = pagerAdapter
        // Position 0 is the percentage tab and 1 the amount tab; any other position gets no text
        // or icon.
        TabLayoutMediator(binding.customTipFTlTipType, binding.customTipFVpTipType) { tab, position ->
            when(position) {
                0 -> {
                    tab.text = getString(R.string.social_tip_percentage)
                    tab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_percent)
                }
                1 -> {
                    tab.text = getString(R.string.social_tip_amount)
                    tab.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_money_symbol)
                }
            }
        }.attach()

        // The emitted value is ignored: any emission enables the button, and a
        // disableConfirmButton emission turns it off again.
        viewModel.enableConfirmButton.observe(viewLifecycleOwner) {
            binding.customTipFBtnConfirmTip.enable()
        }

        viewModel.disableConfirmButton.observe(viewLifecycleOwner) {
            binding.customTipFBtnConfirmTip.disable()
        }

        viewModel.navigateToTip.observeEvent(viewLifecycleOwner) { tipModel ->
            goToTip(tipModel.tipAmount)
        }

        binding.customTipFBtnConfirmTip.setOnThrottledClickListener {
            viewModel.navigateToTip()
        }
    }

    private fun goToTip(tipAmount: MaterialMoney) {
        CustomTipFragmentDirections.actionCustomTipFragmentToTipFragment().apply {
            customTipAmount = tipAmount
        }.let {
            findNavController().navigate(it)
        }
    }
}
