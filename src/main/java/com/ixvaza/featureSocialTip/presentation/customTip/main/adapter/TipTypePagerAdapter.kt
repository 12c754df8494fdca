package com.ixvaza.featureSocialTip.presentation.customTip.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvaza.featureSocialTip.presentation.customTip.amount.TipAmountFragment
import com.ixvaza.featureSocialTip.presentation.customTip.percentage.TipPercentageFragment

/**
 * The two pages of the custom tip screen, in the order of its tabs: percentage, then amount.
 */
class TipTypePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) TipPercentageFragment() else TipAmountFragment()
}
