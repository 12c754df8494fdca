/*
 * Shows a deposits screen with two tabbed lists of deposits (pending and paid) in a ViewPager, and
 * adds a detail pane when the layout has one. The login data comes in through the arguments set by
 * newInstance and is read in onCreate, which must happen before the lazily created view model is
 * first used. The view model's count of transferring deposits drives a spinning toolbar badge, and
 * its deposit events open a detail activity. The hasDetailPane flag is set while the view is built
 * and is later read by the event observer and by the pager pages.
 */
package deposits.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.ixvaza.mpossdk.R
import com.ixvaza.utils.LanguageHelper
import com.ixvaza.utils.TransitionHelper
import com.google.android.material.tabs.TabLayout
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import o.BundleKeys
import o.DepositsViewModel
import androidx.fragment.app.FragmentPagerAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DepositsFragment : Fragment() {

  companion object {
    /**
     * The data is stored under the same key that onCreate reads back, so a fragment created
     * without this method fails in onCreate.
     */
    fun newInstance(loginData: MaterialLoginData): DepositsFragment {
      val bundle = Bundle().apply {
        putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
      }
      return DepositsFragment().apply {
        arguments = bundle
      }
    }
  }

  /**
   * The parameter lambda reads loginData, so the first access to value must come after onCreate
   * has assigned it.
   */
  private val depositsViewModelHolder: Lazy<DepositsViewModel> = viewModel { parametersOf(loginData) }

  private val appConfigHolder: Lazy<AppConfiguration> = inject()

  private lateinit var loginData: MaterialLoginData

  /**
   * This holds the last count seen from the view model, and onCreateOptionsMenu reads it whenever
   * the menu is rebuilt.
   */
  private var transferringCount: Int = 0

  /**
   * It stays false until onCreateView runs, so a deposit event that arrives earlier opens the
   * detail activity.
   */
  private var hasDetailPane: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must come before the observers below, because they make the first access to the lazy
    // view model.
    loginData = requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData

    LanguageHelper.changeLanguage(loginData.readerSettings.languageCode, context,
                                  loginData.readerSettings.countryCode)

    // If the count is 3, the menu is turned on, the count is stored, and invalidating the menu
    // rebuilds it with a badge showing 3. A count of 0 turns the menu off.
    depositsViewModelHolder.value.transferringDepositCount.observe(this, Observer {
      setHasOptionsMenu(it > 0)
      transferringCount = it
      activity?.invalidateOptionsMenu()
    })

    // In a two-pane layout this observer does nothing. Only the single-pane layout starts an
    // activity.
    depositsViewModelHolder.value.depositEvent.observe(this) { depositRequest ->
      if(!hasDetailPane) {
        startActivity(Intent(context, DepositDetailActivity::class.java).apply {
          putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
          putExtra("key_deposit_to_show", depositRequest)
        })
        activity?.let { activity -> TransitionHelper.forwardTransition(activity) }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    (activity as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
      actionBar.title = getString(R.string.menu_deposit)
    }

    val view = inflater.inflate(R.layout.deposit_fragment_layout, container, false)
    // The layout must contain both views, or the non-null assertions throw.
    val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)!!
    val viewPager = view.findViewById<ViewPager>(R.id.viewPager)!!

    context?.let { context ->
      tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.z_gray_ligth),
                                 ContextCompat.getColor(context, R.color.primary))
    }

    // Using the child fragment manager makes the list pages belong to this fragment and not to the
    // activity.
    viewPager.adapter = DepositsPagerAdapter(childFragmentManager)
    tabLayout.setupWithViewPager(viewPager)

    // Two-pane layouts show the deposit detail next to the lists
    hasDetailPane = view.findViewById<View>(R.id.deposit_detail) != null
    if (hasDetailPane) {
      // Using replace means that building the view again swaps the detail fragment in the
      // container and does not stack another one.
      childFragmentManager.beginTransaction()
        .replace(R.id.deposit_detail, DepositDetailFragment.newInstance(loginData), "DepositDetailFragment")
        .commit()
    }
    // The disclaimer's visibility is changed only when the configuration flag is set. Otherwise
    // the layout's own setting stays.
    if(appConfigHolder.value.hasDisclaimerOnDepositsLayout) {
      view.findViewById<View>(R.id.disclaimer_deposits)!!.visibility = View.VISIBLE
    }
    return view
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    val menuItemView = layoutInflater.inflate(R.layout.deposit_toolbar_button, null)
    // With no transfers, no item is added, so the toolbar shows no button.
    if(transferringCount > 0) {
      val number = menuItemView.findViewById<AppCompatTextView>(R.id.transferringCount)!!
      val icon = menuItemView.findViewById<AppCompatImageView>(R.id.transferringAsset)!!
      number.text = transferringCount.toString()

      // The rotating icon marks deposits that are still transferring.
      val rotation = AnimationUtils.loadAnimation(context, R.anim.rotate)
      rotation.repeatMode = Animation.INFINITE
      icon.startAnimation(rotation)
      menu.add(Menu.NONE, R.id.action_bar_button, Menu.NONE, "")
        .setActionView(menuItemView)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }
  }

  inner class DepositsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val pageCount: Int = 2

    override fun getCount() = pageCount

    /**
     * Page 0 passes the flags true and false, and page 1 passes false and true. Both pages read
     * hasDetailPane at the moment the page is created.
     */
    override fun getItem(i: Int): Fragment =
      if (i == 0) DepositsListFragment.newInstance(loginData,
        true,false, hasDetailPane)
      else DepositsListFragment.newInstance(loginData,
                                            false, true, hasDetailPane)

    /**
     * The titles follow the same order as getItem: pending first, then paid.
     */
    override fun getPageTitle(position: Int): CharSequence =
      if (position == 0) getString(R.string.pending_tab) else getString(R.string.paid_tab)
  }
}
