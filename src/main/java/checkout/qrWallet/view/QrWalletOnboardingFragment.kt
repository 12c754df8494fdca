/*
 * Runs a three-page onboarding pager inside a navigation graph, with a tab indicator and a Next
 * button. Next moves forward one page, and on the last page it navigates to the card-link
 * destination with this fragment's navigation arguments. Back moves one page earlier, and on the
 * first page it leaves in a way chosen by the wallet config mode. The binding is created in
 * onCreateView, and every later callback reads it.
 */
package checkout.qrWallet.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.QrOnboardingActivityLayoutBinding
import com.ixvaza.utils.TransitionHelper
import com.model.ixvaza.model.QrWalletConfig
import o.BackPressListener
import support.CheckoutNavigator as MposSdkEntryPoint
import app.QrWalletOnboardingFragmentArgs as QrWalletOnboardingArgs
import o.OnboardingFragmentDirections as QrWalletOnboardingDirections

class QrWalletOnboardingFragment : Fragment(), BackPressListener {

    private val args: QrWalletOnboardingArgs by navArgs()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QrOnboardingActivityLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrOnboardingActivityLayoutBinding.inflate(inflater, container, false)
        // Lets the data-bound layout observe LiveData for this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).apply {

            // The layout toolbar becomes the activity action bar, showing an up arrow and no
            // title.
            setSupportActionBar(binding.toolbar)

            supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(null)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Index 2 is the last of the three pages (0..2), so only it gets the
            // setupWalletPayment label.
            override fun onPageSelected(position: Int) {
                if (position == 2)
                    binding.buttonNext.text = getString(R.string.setupWalletPayment)
                else
                    binding.buttonNext.text = getString(R.string.next)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The child fragment manager keeps the pages nested under this fragment.
        binding.viewPager.adapter = OnboardingPagerAdapter(childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.buttonNext.setOnClickListener { onNextClicked() }
    }

    /**
     * From index 0 or 1 it advances one page, for example 1 to 2; from index 2 it navigates
     * onward, passing loginData, saleCart, facturator and qrWalletConfig.
     */
    private fun onNextClicked() {
        if (binding.viewPager.currentItem < 2)
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        else
            QrWalletOnboardingDirections.ActionOnboardingFragmentToCardLink(
                args.loginData,
                args.saleCart,
                args.facturator,
                args.qrWalletConfig
            ).let { directions ->
                NavHostFragment.findNavController(this).navigate(directions)
            }
    }

    /**
     * From page 2 it goes back to page 1; only on page 0 does it leave, and any mode other than
     * the two handled does nothing.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem <= 0) {
            when (args.qrWalletConfig.mode()) {
                QrWalletConfig.Mode.TRANSACTIONAL -> {
                    // The !! calls require saleCart and facturator to be non-null in TRANSACTIONAL
                    // mode, or this throws NullPointerException.
                    MposSdkEntryPoint.openSaleCheckout(
                        requireActivity(), args.loginData, args.saleCart!!, args.facturator!!
                    )
                }
                QrWalletConfig.Mode.SETTINGS -> {
                    // Reports RESULT_CANCELED with loginData, then finishes the activity and plays
                    // the backward transition.
                    MposSdkEntryPoint.finishWithLoginResult(
                        requireActivity(), Activity.RESULT_CANCELED, args.loginData
                    ).let {
                        requireActivity().finish()
                        TransitionHelper.backwardTransition(requireActivity())
                    }
                }
                else -> {
                }
            }
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    inner class OnboardingPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {

        private val pageCount = 3

        override fun getItem(position: Int): Fragment {
            // Positions 0..2 become page numbers 1..3.
            return QrWalletOnboardingFragmentPage.newInstance(position + 1)
        }

        override fun getCount(): Int {
            return pageCount
        }
    }
}
