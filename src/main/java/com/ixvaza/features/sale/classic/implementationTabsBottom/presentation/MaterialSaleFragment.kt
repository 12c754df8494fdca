package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import com.ixvaza.features.sale.cart.presentation.MaterialSaleCartDetailActivity
import com.ixvaza.features.sale.cart.presentation.MaterialSaleCartDetailFragment
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel
import com.ixvaza.features.sale.classic.implementationTabsBottom.R
import com.ixvaza.features.sale.classic.implementationTabsBottom.databinding.TabsBottomMaterialSaleFragmentLayoutBinding
import com.ixvaza.features.sale.classic.presentation.SaleCheckoutMVP
import com.ixvaza.features.sale.classic.presentation.SaleCheckoutPresenter
import com.ixvaza.features.sale.customAmount.MaterialCustomAmountFragment
import com.ixvaza.features.sale.inventory.MaterialSaleInventoryFragment
import com.ixvaza.features.sale.views.PaymentButton
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.StringParameter
import com.ixvaza.view.dialogs.genericAlert.buildGenericDialog
import com.ixvaza.view.dialogs.genericAlert.buttons
import com.ixvaza.viewutils.browser.WebLinkUtil
import com.ixvaza.viewutils.customviews.CustomViewPager
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import o.CertificateProvider
import o.IntentResult
import o.PermissionRequester

/**
 * The classic sale screen: a custom amount tab and a catalog tab in a pager, with the tabs at the
 * bottom; on wide screens the cart detail and the payment button sit beside them (on phones the
 * payment button is the home's app-bar one). It shows what [SaleCheckoutPresenter] decides and
 * hands it the cart and the user's clicks.
 */
class MaterialSaleFragment : Fragment(), SaleCheckoutMVP.View, PermissionRequester, CertificateProvider {

    enum class TabType(val index: Int) {
        CustomAmount(0),
        Inventory(1)
    }

    /** The login data and facturator that the cart screens are built from. */
    class MaterialSaleData(val loginData: MaterialLoginData, val facturator: Facturator)

    val saleCartViewModel: SaleCartViewModel by lazy(
        MaterialSaleSaleCartViewModelProvider(this, null, MaterialSaleActivityProvider(this), null, null)
    )
    private val bankAccountSetupNavigation by lazy(MaterialSaleInjectBankAccountSetup(this, null, null))
    private val biometricNavigation by lazy(MaterialSaleInjectBiometric(this, null, null))
    private val userDataNavigation by lazy(MaterialSaleInjectUserData(this, null, null))

    private val presenter: SaleCheckoutMVP.Presenter = SaleCheckoutPresenter()

    /** True on wide screens, where the cart detail is shown beside the tabs. */
    var mIsTwoPane = false
        private set

    private lateinit var binding: TabsBottomMaterialSaleFragmentLayoutBinding

    /** The payment button: this screen's own on wide screens, else the host's app-bar one. */
    private val paymentButton: View?
        get() = binding.paymentButton ?: activity?.findViewById(R.id.paymentButton)

    /** Which bank account failure flow the set-up screen was opened for. */
    private var secondCbuFlow = false

    private val bankAccountSetupLauncher = registerForActivityResult(
        bankAccountSetupNavigation.getBankAccountSetupContract()
    ) { result ->
        if (secondCbuFlow) {
            presenter.onSecondCbuFailureFlowFinished()
        } else {
            presenter.onFirstCbuFailureFlowFinished(result !is IntentResult.Success<*>)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsBottomMaterialSaleFragmentLayoutBinding.inflate(inflater, container, false)
        mIsTwoPane = binding.cartDetailContainer != null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTabs(view)
        paymentButton?.setOnClickListener { saleCartViewModel.paymentButtonClicked() }
        presenter.setViewAndAuthorities(requireContext(), this, this, this)
        if (savedInstanceState == null) {
            presenter.onFirstCreate()
        }
        saleCartViewModel.observeSaleCart(viewLifecycleOwner) { modification ->
            presenter.saleCartChanged(modification.cart)
        }
        saleCartViewModel.observeCheckoutRequest(viewLifecycleOwner) {
            presenter.onPaymentButtonClick(requireContext())
        }
    }

    private fun setUpTabs(view: View) {
        val pager = view.findViewById<CustomViewPager>(R.id.sale_pager)
        val tabs = view.findViewById<TabLayout>(R.id.sale_tabs)
        pager.adapter = SalePagerAdapter(childFragmentManager)
        tabs.addTab(tabs.newTab().setText(R.string.sale_tab_custom_amount))
        tabs.addTab(tabs.newTab().setText(R.string.sale_tab_catalog))
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(MaterialSaleTabSelectedListener(this, pager))
    }

    /** The two tabs' screens, in [TabType] order. */
    private class SalePagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = TabType.values().size

        override fun getItem(position: Int): Fragment =
            if (position == TabType.CustomAmount.index) {
                MaterialCustomAmountFragment.newInstance()
            } else {
                MaterialSaleInventoryFragment.newInstance()
            }
    }

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun showNoConnectionFound() {
        showWarning(R.string.error_conexion_title, R.string.error_conexion_message)
    }

    override fun continueFirstCbuFailureFlow() {
        secondCbuFlow = false
        bankAccountSetupLauncher.launch(false)
        TransitionHelper.inToUpTransition(activity)
    }

    override fun continueSecondCbuFailureFlow() {
        secondCbuFlow = true
        bankAccountSetupLauncher.launch(false)
        TransitionHelper.inToUpTransition(activity)
    }

    override fun showBlockedWarning() {
        val ctx = context ?: return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.userIsBlockedDialog_title)
            .setContentText(
                R.string.userIsBlockedDialog_message,
                StringParameter.StringRes(R.string.supportPhone),
                StringParameter.StringRes(R.string.supportMail)
            )
            .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL)
            .build(ctx)
            .show()
    }

    override fun goToBiometric() {
        val ctx = context ?: return
        startActivity(biometricNavigation.getBiometricIntent().build(ctx))
        TransitionHelper.inToUpTransition(activity)
    }

    override fun goToCompleteUserData() {
        val ctx = context ?: return
        startActivity(userDataNavigation.getUserDataIntent().build(ctx))
        TransitionHelper.inToUpTransition(activity)
    }

    override fun goToCardDetail(facturator: Facturator, saleCart: MaterialSaleCart, loginData: MaterialLoginData) {
        if (mIsTwoPane) {
            childFragmentManager.beginTransaction()
                .replace(R.id.cart_detail_container, MaterialSaleCartDetailFragment.newInstance(facturator, true))
                .commit()
            return
        }
        val intent = Intent(requireContext(), MaterialSaleCartDetailActivity::class.java)
            .putExtra(BundleKeys.SALE_CART_KEY, saleCart)
            .putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
            .putExtra(BundleKeys.KEY_FACTURATOR, facturator)
        startActivityForResult(intent, 1)
        TransitionHelper.inToUpTransition(activity)
    }

    override fun showLimitTransactionsReachedErrorDialog() {
        val ctx = context ?: return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(R.string.limit_transactions_reached_title)
            .setContentText(R.string.limit_transactions_reached_content)
            .addButton(R.string.cuenta_profesional, GenericAlertDialog.ButtonStyle.NORMAL) {
                presenter.onProfessionalAccountClick()
            }
            .addButton(R.string.mantener_mi_cuenta, GenericAlertDialog.ButtonStyle.DISMISS)
            .build(ctx)
            .show()
    }

    override fun showProfessionalAccountWeb(professionalAccount: String) {
        WebLinkUtil.openWebSite(
            professionalAccount,
            context,
            R.anim.layout_in_left,
            R.anim.layout_out_to_left_middle,
            R.anim.layout_in_from_left_middle,
            R.anim.layout_out_right
        )
    }

    override fun showTransactionCapabilityError(errorCode: String) {
        val ctx = context ?: return
        buildGenericDialog(ctx, GenericAlertDialog.DialogType.WARNING) {
            setTitle(R.string.generic_dialog_error_title)
            setContentText(errorCode)
            buttons { button(MaterialSaleUnderstoodNormalButton(this@MaterialSaleFragment)) }
        }.show()
    }

    override fun setPaymentButtonTotal(total: MaterialMoney) {
        (paymentButton as? PaymentButton)?.setTotal(total)
    }

    override fun startPaymentFlowWithIntent(intent: Intent, transition: TransitionHelper.TRANSITION) {
        startActivityForResult(intent, 2)
        TransitionHelper.doTransitionWith(activity, transition)
    }

    /** 1: the cart detail hands back the edited cart (and maybe a checkout); 2: the payment flow ended. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data?.hasExtra(BundleKeys.SALE_CART_KEY) == true) {
            saleCartViewModel.initViewModelWith(data.getSerializableExtra(BundleKeys.SALE_CART_KEY) as MaterialSaleCart)
            if (data.getBooleanExtra(MaterialSaleCartDetailActivity.CHECKOUT_REQUESTED, false)) {
                presenter.onPaymentButtonClick(requireContext())
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) saleCartViewModel.clearSaleCart()
            if (data?.hasExtra(BundleKeys.KEY_LIMIT_TRANSACTIONS_REACHED) == true) presenter.onTransactionLimitReached()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showWarning(title: Int, message: Int) {
        val ctx = context ?: return
        buildGenericDialog(ctx, GenericAlertDialog.DialogType.WARNING) {
            setTitle(title)
            setContentText(message)
            buttons { button(MaterialSaleUnderstoodButton(this@MaterialSaleFragment)) }
        }.show()
    }

    companion object {
        fun newInstance(): MaterialSaleFragment = MaterialSaleFragment()
    }
}
