/*
 * Shows a summary of a cashback sale and starts the payment flow for one fixed payment method.
 * newInstance packs the cart, login data, payment method, facturator and an optional external
 * reference into the fragment arguments. onCreate unpacks them, and onCreateView builds the
 * SummaryPresenter from them with this fragment as its callbacks. onViewCreated then sets up the
 * toolbar, the summary list and the payment button. A successful result from the launched payment
 * activity is passed to the host, which then finishes; back navigation cancels instead. The cash,
 * QR, tip and payment-options callbacks throw IllegalStateException, so the presenter must not
 * invoke them on this screen.
 */
package checkout.cashback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.SelectCashbackFragmentLayoutBinding
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrTransactionalWalletConfig
import java.io.Serializable
import o.BundleKeys
import o.InstallmentsFragment
import support.PaymentOption as PaymentMethod
import o.KindOption
import o.RobotoTypefaceProvider
import o.SummaryContract
import o.SummaryPresenter

internal class CashbackSummaryFragment : Fragment(),
    SummaryContract.SummaryCallbacks {

    /**
     * Assigned in onCreateView, so refreshAmounts and the button setup must not run before the
     * view exists.
     */
    private lateinit var binding: SelectCashbackFragmentLayoutBinding

    private val authService: AuthService by InstallmentsFragment.inject(AuthService::class.java)

    /**
     * This and the next three lateinit fields are filled only in onCreate from the arguments;
     * onCreateView reads them, which depends on that order.
     */
    private lateinit var loginData: MaterialLoginData

    private lateinit var paymentMethod: PaymentMethod

    private lateinit var saleCart: MaterialSaleCart

    private lateinit var facturator: Facturator

    /**
     * Created in onCreateView; refreshAmounts reads the cart, facturator and currency limits back
     * through it rather than through the fields.
     */
    private lateinit var summaryPresenter: SummaryPresenter

    /**
     * Stays null when newInstance got no key, and is then left off launched intents.
     */
    private var sdkExtRef: String? = null

    companion object {
        /**
         * Each argument is cast to Serializable, so a runtime type that is not Serializable fails
         * here with ClassCastException.
         */
        fun newInstance(
            saleCart: MaterialSaleCart,
            materialLoginData: MaterialLoginData,
            paymentMethod: PaymentMethod,
            facturator: Facturator,
            key: String?,
        ): CashbackSummaryFragment {
            return CashbackSummaryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BundleKeys.SALE_CART_KEY, saleCart as Serializable)
                    putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, materialLoginData as Serializable)
                    putSerializable(BundleKeys.KEY_PAYMENT_METHOD_KEY, paymentMethod as Serializable)
                    putSerializable(BundleKeys.KEY_FACTURATOR, facturator as Serializable)
                    // A null key is simply not stored, so onCreate reads it back as null.
                    key?.let { putString(BundleKeys.KEY_SDK_EXT_REF, it) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance.
        requireArguments().apply {
            loginData = getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData
            paymentMethod =
                getSerializable(BundleKeys.KEY_PAYMENT_METHOD_KEY) as PaymentMethod
            saleCart = getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart
            facturator =
                getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator
            // A String stored with putString reads back through getSerializable because String is
            // Serializable; a missing key gives null.
            sdkExtRef = getSerializable(BundleKeys.KEY_SDK_EXT_REF) as String?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SelectCashbackFragmentLayoutBinding.inflate(inflater, container, false).also {
                // Lets LiveData bindings in the layout follow this fragment's lifecycle.
                it.lifecycleOwner = this
            }

        val currencyConfig = loginData.currencyConfig
        val readerSettings = loginData.readerSettings
        summaryPresenter = SummaryPresenter(
            saleCart,
            currencyConfig,
            readerSettings,
            facturator,
            this
        )
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while enabled it
        // takes every back press and finishes the flow through the presenter's callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                summaryPresenter.summaryCallbacks.finishFlow()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be an AppCompatActivity whose layout has R.id.toolbar, otherwise
        // the !! or the cast below throws.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)!!
        val activity = (activity as AppCompatActivity).also {
            it.setSupportActionBar(toolbar)
            // onBackPressed goes through the dispatcher, so the toolbar arrow takes the same
            // cancel path as the system back button.
            toolbar.setNavigationOnClickListener { _ ->
                it.onBackPressed()
            }
        }
        val actionBar = activity.supportActionBar
        actionBar?.apply {
            title = paymentMethod.name
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.summaryView.setSummaryItems(summaryPresenter.getSummaryItems(this, requireContext()))

        binding.paymentButton.apply {
            setTypeface(RobotoTypefaceProvider.getMediumTypeface(requireContext()))
            // Same total computation that refreshAmounts repeats after amounts change.
            setTotal(facturator.calculateTotal(saleCart))
            setOnClickListener {
                goToPaymentFlow(paymentMethod)
            }
        }
    }

    /**
     * Cancels with an empty result intent and plays the backward transition; does nothing when the
     * fragment has no activity.
     */
    override fun finishFlow() {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
            TransitionHelper.backwardTransition(this@apply)
        }
    }

    override fun showDialog(dialogFragment: DialogFragmentAllowingStateloss) {
        dialogFragment.show(childFragmentManager, "DIALOG_FRAGMENT")
    }

    /**
     * The guard keeps launches from a detached fragment from reaching startActivityForResult.
     */
    private fun startActivityWithTransition(intent: Intent, transition: TransitionHelper.TRANSITION) {
        // we don't want to process this method if the fragment is not attached to an activity.
        if (isDetached || !isAdded || activity == null) return

        if (sdkExtRef != null) {
            intent.putExtra(BundleKeys.KEY_SDK_EXT_REF, sdkExtRef)
        }
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1)
        TransitionHelper.doTransitionWith(activity as Activity, transition)
    }

    /**
     * This and the other throwing overrides below belong to flows this screen never offers.
     */
    override fun goToCashPaymentFlow(paymentMethod: PaymentMethod) {
        throw java.lang.IllegalStateException("goToCashPaymentFlow should not be called on this screen")
    }

    override fun goToPaymentOptionsFlow(paymentMethod: PaymentMethod) {
        throw java.lang.IllegalStateException("goToPaymentOptionsFlow should not be called on this screen")
    }

    override val selectedTip
        get() = throw java.lang.IllegalStateException("getSelectedTip should not be called on this screen")

    override fun onSuccessRetrievePaymentMethods(paymentMethods: ArrayList<PaymentMethod?>) {
        throw java.lang.IllegalStateException("onSuccessRetrievePaymentMethods should not be called on this screen")
    }

    /**
     * getPaymentIntent returns an intent and its transition as a pair; the KindOption is built
     * from the method's id, name and paymentOption().
     */
    override fun goToPaymentFlow(paymentMethod: PaymentMethod) {
        val payment = MaterialPaymentFlowManager.getPaymentIntent(
            loginData,
            saleCart,
            context,
            facturator,
            KindOption(paymentMethod.id, paymentMethod.name, paymentMethod.paymentOption())
        )
        startActivityWithTransition(payment.first, payment.second)
    }

    override fun goToQrPaymentFlow(paymentMethod: PaymentMethod, qrTransactionalWalletConfig: QrTransactionalWalletConfig) {
        throw java.lang.IllegalStateException("goToQrPaymentFlow should not be called on this screen")
    }

    override fun onQrError() {
        throw java.lang.IllegalStateException("onQrError should not be called on this screen")
    }

    /**
     * Recomputes the button total, shows the button only when the cashback amount is within the
     * currency limits, then redraws the cashback row.
     */
    override fun refreshAmounts() {
        binding.paymentButton.setTotal(summaryPresenter.facturator.calculateTotal(summaryPresenter.saleCart))
        val cashbackAmount = summaryPresenter.facturator.discounts
        // Amounts that MaterialMoney.isZero treats as zero become exactly 0.0 before the range
        // check.
        val total = if (MaterialMoney.isZero(cashbackAmount.amount)) 0.0 else cashbackAmount.amount
        val min = summaryPresenter.currencyConfig.limits.min
        val max = summaryPresenter.currencyConfig.limits.max

        // The payment button is only shown while the amount is within the currency limits
        val isEnabled = total in min..max
        binding.paymentButton.visibility = when (isEnabled) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        val summaryView = binding.summaryView
        // The last summary item is rebuilt with the new amounts
        val cashbackIndex = summaryView.summaryItems.size - 1
        val newCashbackItem = summaryPresenter.createCashbackItem(requireContext())

        // Replaces the adapter item in place and notifies only that position, so the other rows
        // are not rebound.
        summaryView.adapter.items[cashbackIndex] = newCashbackItem
        summaryView.adapter.notifyItemChanged(cashbackIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful payment result is forwarded to the host, which then finishes; any
        // other result leaves this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
