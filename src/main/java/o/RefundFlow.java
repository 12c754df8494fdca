/*
 * Drives a card refund or an annulment of a past history operation. The constructor fixes the
 * amount and builds a RefundProcessor; processCard later hands it the read card data, the reader
 * state and a RefundCallbacks bridge so results return to this flow. startFlow opens the card
 * information screen, startPaymentFlow opens tap-on-phone with a reversal request, and
 * createIntent picks the annulment or refund intent. The isAnnulment flag selects the request
 * type, intent extras, labels and intent throughout. Payment options that don't fit a reversal
 * (cash, QR, share button, duplicates, ID reader) throw IllegalStateException.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixvaza.featuretaponphonepublic.TapOnPhoneNavigation;
import com.ixvaza.logger.context.LogElement;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.payment.insertCardInformation.view.InsertCardInformationActivity;
import com.model.ixvaza.checkout.OperationRequest;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.QrWalletConfig;
import com.model.ixvaza.model.reader.ReaderModel;

import java.util.Objects;
import kotlin.Unit;
import support.CardData;
import support.ReaderData;

import model.DefaultCurrencyProvider;
import model.MaterialMoneyHelper;

public final class RefundFlow extends PaymentFlow {

    /**
     * Resolved once when the flow is built; only startPaymentFlow reads it.
     */
    private final TapOnPhoneNavigation tapOnPhoneNavigation = ServiceLocator.inject(TapOnPhoneNavigation.class).getValue();
    private HistoryOperation operation;
    /**
     * True annuls the whole operation; false refunds the amount field.
     */
    private boolean isAnnulment;
    /**
     * Never null once the constructor finishes, because of the fallback below.
     */
    private MaterialMoney amount;
    /**
     * Swapped for a new processor by reset, keeping the same operation, amount and mode.
     */
    private OperationHandlers.RefundHandler presenter;

    public RefundFlow(Context context,
                      HistoryOperation operation,
                      MaterialMoney amount,
                      MaterialLoginData loginData,
                      Handler handler,
                      boolean isAnnulment,
                      OnTimeoutKt.ScreenCallbacks listener) {
        super(context, loginData, handler, listener);
        this.operation = operation;
        this.isAnnulment = isAnnulment;
        this.amount = amount;
        // With no amount given, the full operation total is used, in the currency resolved from
        // the operation's currency code.
        if (amount == null) {
            this.amount = new MaterialMoney(this.operation.getTotal(), DefaultCurrencyProvider.getInstance().getCurrencyFor(this.operation.getCurrencyCode()));
        }
        // Takes this.amount rather than the parameter so the processor sees the fallback value.
        this.presenter = new RefundProcessor(context, operation, loginData, this.amount, isAnnulment);
    }

    @Override
    public void reset() {
        this.presenter = new RefundProcessor(getContext(), this.operation, getLoginData(), this.amount, this.isAnnulment);
    }

    @Override
    public void checkDuplicateFeature() {
        throw new IllegalStateException("No aplica la feature de transacciones duplicadas");
    }

    @Override
    protected void checkSharePaymentButton() {
        throw new IllegalStateException("Refund no posee compartir boton de pago");
    }

    @Override
    protected void checkQrPayment(QrWalletConfig qrWalletConfig) {
        throw new IllegalStateException("Refund no posee pago qr");
    }

    @Override
    protected void openCardReader() {
        throw new IllegalStateException("Refund no posee pago con ID");
    }

    @Override
    public void onCreateFlow(Bundle bundle) {
        ReaderData state = readerState;
        new RefundCallbacks(this);
    }

    @Override
    public void startFlow() {
        // The screen gets login data, both mode flags, the amount and the operation.
        Intent intent = new Intent(getContext(), InsertCardInformationActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData());
        // The two flags are always opposite: an annulment sends IS_REFUND false and IS_ANNULMENT
        // true.
        intent.putExtra(Constants.MATERIAL_KEY_IS_REFUND, !this.isAnnulment);
        intent.putExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, this.isAnnulment);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, this.amount);
        intent.putExtra(Constants.KEY_HISTORY_OPERATION, this.operation);

        restartWithIntent(intent);
    }

    @Override
    protected ReaderOutcome getRouter() {
        // The outcome depends on the current reader model, so it can change when the reader
        // changes.
        ReaderSession reader = getLoginData().currencyConfig.readerSession;
        return reader.getOutcome(getReaderModel());
    }

    @Override
    public boolean isRouterValid() {
        ReaderOutcome outcome = getRouter();
        return outcome.valid;
    }

    @Override
    public boolean isRefundBlocked() {
        ReaderSession reader = getLoginData().currencyConfig.readerSession;
        ReaderModel model = getReaderModel();
        // Null when the session has no config for this model.
        ReaderConfig status = reader.configsByModel.get(model);

        // Readers without their own config use the session's default one
        MaterialMoney refundable = (status == null ? reader.defaultConfig : status).refundLimits.maxAmount;
        // True only when a maximum is set and compareTo returns exactly 1; with a maximum of 500
        // and an amount of 600 this is true, so the method returns false.
        boolean isCoreTotalRefund = refundable != null && amount.compareTo(refundable) == 1;
        // All four checks must pass: a supported router, a known reader state, annulment mode and
        // an amount within the limit.
        return getRouter().supported &&
                readerState != null &&
                isAnnulment &&
                !isCoreTotalRefund;
    }

    @Override
    public void checkCash() {
        throw new IllegalStateException("Devolucion no posee pago efvo");
    }

    @Override
    public void checkCashRefund() {
        throw new IllegalStateException("Devolucion no posee pago efvo");
    }

    @Override
    protected boolean canStartFlow() {
        // Needs an NFC adapter, tap-on-phone enabled in the currency config, and an operation that
        // was itself paid by tap to phone.
        return nfcManager.nfcAdapter != null &&
                getLoginData().currencyConfig.getTapOnPhone().isEnabled() &&
                operation.isTapToPhonePayment();
    }

    @Override
    protected void startPaymentFlow() {
        OperationRequest.Reversal request;
        // An annulment carries only the operation and its currency, while a refund also carries
        // the chosen amount.
        if (this.isAnnulment) {
            request = new OperationRequest.Reversal.Annulment(operation, DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode()));
        } else {
            request = new OperationRequest.Reversal.Refund(operation, amount);
        }
        Intent intent = tapOnPhoneNavigation.
                getTapOnPhoneIntent(request).build(getContext());
        restartWithIntent(intent);
    }

    @Override
    public boolean isBackoffAllowed() {
        // Uses the same conditions as canStartFlow.
        return canStartFlow();
    }

    @Override
    public String getAmountLabel() {
        // Prefixes the formatted amount with a minus sign so the screen shows the money as going
        // back.
        return "-"+ MaterialMoneyHelper.asString(amount);
    }

    @Override
    public String getSubtitle() {
        int subtitleId = isAnnulment ?
                R.string.activity_payment_annulment_subtitle : R.string.activity_payment_renfund_subtitle;
        return getContext().getString(subtitleId);
    }

    @Override
    public String getTitle() {
        int subtitleId = isAnnulment ? R.string.anular_con : R.string.devolver_con;
        return getContext().getString(subtitleId);
    }

    @Override
    protected MaterialMoney getAmount() {
        return amount;
    }

    @Override
    protected Intent createIntent() {
        Intent intent;
        if (isAnnulment) {
            // Takes the intent from the .first value of the manager's result.
            intent = (Intent) MaterialPaymentFlowManager.getAnnulationIntent(getLoginData(), this.operation, getContext()).first;
        } else {
            intent = (Intent) MaterialPaymentFlowManager.getRefundIntent(getLoginData(), this.operation, getContext(), amount).first;
        }
        // setFlags replaces any flags already set, and this flag forwards the launched activity's
        // result to the activity that started the current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        return intent;
    }

    @Override
    protected boolean isTapToPhone() {
        return false;
    }

    @Override
    protected void processCard(CardData readCardInformation) {
        // The lambda fills the debug log entry through logDetails.
        logger.start(LogLevel.Debug, "processCardOnline", element ->
                logDetails(readCardInformation, element)
        );
        // Each call builds a new callback bridge, so presenter results always reach this flow
        // instance.
        this.presenter.process(readCardInformation, readerState, new RefundCallbacks(this));
    }

    /**
     * Returns Unit so it can serve as the body of the logger lambda; it expects readerState to be
     * non-null, since it reads its serial number.
     */
    Unit logDetails(CardData readCardInformation, LogElement element) {
        element.log("isAnnulment: " + this.isAnnulment);
        element.log("Reader: " + readerState.serialNumber);
        element.log("Pan: " + maskPan(readCardInformation.cardNumber));
        element.log("Card type: " + readCardInformation.mode);
        // Contactless EMV reads are noted without their tag data.
        if (Objects.equals(readCardInformation.mode, "nfc_emv")) {
            element.log("emv tags json: not logged");
        }
        return Unit.INSTANCE;
    }

    // Keeps only the last four digits of the card number
    private static String maskPan(Object pan) {
        String value = String.valueOf(pan);
        // A null card number comes back as the text "null", and values of four characters or fewer
        // are returned unmasked; "4111111111111111" becomes "****1111".
        if (pan == null || value.length() <= 4) {
            return value;
        }
        return "****" + value.substring(value.length() - 4);
    }

    @Override
    protected void logEvent(boolean started, CardData readCardInformation, String emvTagsJson) {
        RefundFlow flow = this;
        new Object() {};
    }

    @Override
    public void checkCard() {
    }

    @Override
    public boolean isManualEntry() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    public boolean isAutoConfirm() {
        return false;
    }

    @Override
    protected ReaderSession getReaderSession() {
        // Reads the same reader session that getRouter and isRefundBlocked use.
        return getLoginData().currencyConfig.readerSession;
    }

    @Override
    protected core.PaymentOptionKind.Type getLauncher() {
        // Casts the operation's payment method type, so that value must be a
        // PaymentOptionKind.Type.
        return ((core.PaymentOptionKind.Type) operation.getPaymentMethodType());
    }
}
