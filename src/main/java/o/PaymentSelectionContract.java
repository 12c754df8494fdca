package o;

import com.model.ixvaza.model.QrTransactionalWalletConfig;

import java.util.ArrayList;

import support.PaymentOption;

/**
 * The sale summary's contract: PaymentSelectionPresenter drives the screen (checkout.saleSummary.SaleSummaryFragment,
 * which names it SaleSummaryContract.Screen) through Display. The members are the fragment's overrides; the screen
 * is also the tip row's handler (InteractiveAmountSummaryItem.TipHandler), as the presenter hands itself to the row.
 */
public interface PaymentSelectionContract {

    interface Display extends InteractiveAmountSummaryItem.TipHandler {
        /** The payment methods to choose from. */
        void showPaymentOptions(ArrayList<PaymentOption> paymentOptions);

        /** A method paid at once from the summary (the presenter marks the sale as no longer cancellable). */
        void startPayment(PaymentOption pickedOption);

        /** A method with options of its own: they are chosen on the next screen. */
        void selectPaymentOption(PaymentOption selectedReaderOption);

        /** A method whose payment flow starts now. */
        void onPaymentOptionSelected(PaymentOption selectedPaymentOption);

        /** The QR method, with the merchant's first QR wallet. */
        void onQrWalletSelected(PaymentOption selectedPaymentOption, QrTransactionalWalletConfig walletConfig);

        /** The QR method with no QR wallet configured. */
        void showQrError();

        /** The summary is left without a payment. */
        void onCancel();

        /** The summary rows changed. */
        void refreshOptions();
    }
}
