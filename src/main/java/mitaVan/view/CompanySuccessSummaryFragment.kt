/*
 * Shows the success screen after a company payment and runs the receipt-sharing flow that follows
 * it. A PaymentReceiptViewModel is built from the navigation arguments and bound to the layout.
 * onActivityCreated then sets up the loading popup and the slide animator, and observes the view
 * model's LiveData to swap icon and text, show alerts, the details sheet and sharing actions.
 * Sharing a receipt opens SuccessPagerActivity with request code 1000, and onActivityResult posts
 * its outcome back so readyEvent can slide the views out. binding, sharingLayout and loadingPopUp
 * are lateinit, so the observers depend on onCreateView having run first.
 */
package mitaVan.view

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import checkout.sendReceipt.SuccessPagerActivity
import com.ixvaza.core.system.services.sharePdf.PdfSharer
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.ServicePaymentSuccessSummaryFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.lists.SimpleSpacingItemDecoration
import com.model.ixvaza.mitaVan.model.Company
import java.io.Serializable
import support.AlertHelper
import o.BackPressListener
import o.BundleKeys
import o.CompanySuccessSummaryFragmentArgs
import o.PaymentReceiptViewModel
import o.ViewSlideAnimator as SharingLayout
import o.SmsLauncher as ShareHelper
import o.DimensionUtils.scaleByDensity as dpToPx
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CompanySuccessSummaryFragment : Fragment(), BackPressListener {

    private val args: CompanySuccessSummaryFragmentArgs by navArgs()
    private lateinit var binding: ServicePaymentSuccessSummaryFragmentBinding
    private lateinit var sharingLayout: SharingLayout
    /**
     * Koin passes company, payment, credentials and transport card data to the view model, and the
     * args are read when the view model is first used, which is in onCreateView.
     */
    private val viewModel: PaymentReceiptViewModel by viewModel {
        parametersOf(
            args.company,
            args.payment,
            args.loginData.credentials,
            args.transportCardData
        )
    }
    private lateinit var loadingPopUp: LoadingPopUp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ServicePaymentSuccessSummaryFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // It is created here, before the isLoading observer can call show or hide on it.
        loadingPopUp = LoadingPopUp(layoutInflater, binding.flContainer)
        // The display size in pixels lets the animator know how far views must travel to leave the
        // screen.
        val size = Point().also {
            requireActivity().windowManager.defaultDisplay.getSize(it)
        }
        // Two groups are animated: the icon, amount and description, then the receipt card,
        // details link and finish button, with a spacing of 60 passed through dpToPx.
        sharingLayout = SharingLayout.Builder()
            .setWindowSize(size.x, size.y)
            .apply { firstViews.addAll(listOf(binding.ivSummaryIcon, binding.tvAmount, binding.tvDescription)) }
            .apply { secondViews.addAll(listOf(
                binding.vCompanySuccessReceiptView.clContainer,
                binding.tvSeeSummaryDetails,
                binding.bFinish
            )) }
            .apply { distance = dpToPx(60f, resources) }
            .build()

        // This is a vertical list with spacing from dimension resources, and its adapter is set
        // later by the sharingMethods observer.
        binding.vCompanySuccessReceiptView.vReceiptRectagle.sharingMethodsList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            val hSpacing =
                this@CompanySuccessSummaryFragment.resources.getDimensionPixelSize(R.dimen.sharing_methods_horizontal_spacing)
            val vSpacing = this@CompanySuccessSummaryFragment.resources.getDimensionPixelSize(R.dimen.sharing_methods_vertical_spacing)
            addItemDecoration(SimpleSpacingItemDecoration(hSpacing, vSpacing))
        }

        viewModel.companyData.observe(viewLifecycleOwner) {
            // Any other company type keeps the layout's default icon and text.
            when (it.type) {
                Company.Type.Service -> {
                    binding.ivSummaryIcon.setImageResource(R.drawable.service_bill_payment_icon)
                    binding.tvDescription.setText(R.string.successful_service_bill_payment)
                }
                Company.Type.Recharge -> {
                    binding.ivSummaryIcon.setImageResource(R.drawable.recharge_mobile_icon)
                    binding.tvDescription.setText(R.string.successful_rechage)
                }
                else -> {}
            }
        }

        // On retry, the views are hidden and slid back in, then the current successPaymentData
        // value is reposted after the animation, even if it is null.
        viewModel.retryEvent.observe(
            viewLifecycleOwner
        ) {
            sharingLayout.hideViews()
            sharingLayout.slideIn {
                viewModel.primarySharingMediator.postValue(viewModel.successPaymentData.value)
            }
        }

        // activity is null once detached, and then nothing happens.
        viewModel.closeEvent.observe(viewLifecycleOwner) { activity?.finish() }

        // Each emission shows a new bottom sheet instance under an empty tag.
        viewModel.companyPaymentPair.observe(viewLifecycleOwner) { (company, payment) ->
            SuccessSummaryDetailsBottomSheet.newInstance(company, payment)
                .show(childFragmentManager, "")
        }

        viewModel.primarySharing.observe(viewLifecycleOwner) { payment ->
            startSendReceipt(payment.operationId)
        }

        // Any failure while printing the downloaded file becomes the generic unexpected-error
        // alert.
        viewModel.downloadedFile.observe(viewLifecycleOwner) {
            try {
                PdfSharer.printPdfFile(it, activity)
            } catch (e: Exception) {
                showAlert(getString(R.string.error_inesperado))
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showAlert(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingPopUp.show()
            } else {
                loadingPopUp.hide()
            }
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) { activity?.finish() }

        // Slides the views out without any completion action.
        viewModel.readyEvent.observe(viewLifecycleOwner) {
            sharingLayout.slideOut { }
        }

        viewModel.shareLink.observe(viewLifecycleOwner) {
            // The SMS is sent with the link message, then the fade transition runs on the host
            // activity.
            ShareHelper.sendSms(this, it.message)
            activity?.let { currentActivity -> TransitionHelper.fadeInFadeOut(currentActivity) }
        }

        viewModel.sharingMethods.observe(viewLifecycleOwner) {
            binding.vCompanySuccessReceiptView.vReceiptRectagle.sharingMethodsList.adapter = it
        }
    }

    /**
     * Only request code 1000, the code used by startSendReceipt, is handled. If extras exist,
     * RECEIPT_SENT_KEY is read with a default of false, and a result with no extras also counts as
     * false. The isSharePending flag means only the first result posts readyEvent, while later
     * results just update shareCompleted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            if (data?.extras != null) {
                val bundleResult = data.getBooleanExtra("RECEIPT_SENT_KEY", false)

                viewModel.shareCompleted.postValue(bundleResult)
                if (!viewModel.isSharePending) {
                    viewModel.isSharePending = true
                    viewModel.readyEvent.postValue(Unit)
                }
            } else {
                viewModel.shareCompleted.postValue(false)
                if (!viewModel.isSharePending) {
                    viewModel.isSharePending = true
                    viewModel.readyEvent.postValue(Unit)
                }
            }
        }
    }

    /**
     * Shows a generic alert whose only button dismisses it.
     */
    private fun showAlert(message: String) {
        AlertHelper.showAlert(this, message, "", GenericAlert.ButtonStyle.DISMISS)
    }

   /**
    * This starts the pager in send-only mode with the login data and operation id, and its result
    * returns through onActivityResult.
    */
   private fun startSendReceipt(operationId: Int) {
       val intent = Intent(activity, SuccessPagerActivity::class.java)
       intent.putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, args.loginData as Serializable)
       intent.putExtra(BundleKeys.KEY_OPERATION_ID, operationId)
       intent.putExtra("KEY_ONLY_SEND_RECEIPT", true)
       startActivityForResult(
           intent,
           1000
       )
       TransitionHelper.fadeInFadeOut(activity)
    }


    /**
     * Back is ignored while loading is true, and a null loading value counts as not loading, so
     * closeEvent then finishes the activity.
     */
    override fun onBackPressed() {
        if (viewModel.isLoading.value != true) {
            viewModel.closeEvent.postValue(Unit)
        }
    }
}
