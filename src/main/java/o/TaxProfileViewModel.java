/*
 * Backs a screen where a bill is sent for a company and tax condition. The constructor stores the
 * company id and resources, sets up lazy auth and analytics services, and posts the fixed list of
 * tax conditions. validate checks the form's document against the chosen condition and checks the
 * optional email, posting error resource ids. sendBill posts loading, sends the form through the
 * billing service, and reports the outcome through the events. The form field is shared state that
 * the UI fills before these methods run.
 */
package o;

import kotlin.Lazy;
import android.content.res.Resources;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.Validator;
import com.google.gson.JsonObject;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

public class TaxProfileViewModel extends BaseViewModel {
    public Lazy<AnalyticsLogger> analyticsLogger$delegate;
    private Lazy<AuthService> authService$delegate;
    public MutableLiveEvent<Signal> closeEvent;
    private int companyId;
    public MutableLiveEvent<String> errorMessage;
    public LiveValue<Integer> emailError = new LiveValue<>();
    public LiveValue<Boolean> loading = new LiveValue<>();
    public LiveValue<Integer> documentError = new LiveValue<>();
    public MutableLiveEvent<Signal> resultEvent = new MutableLiveEvent<>();
    public MutableLiveEvent<Signal> successEvent = new MutableLiveEvent<>();
    public LiveValue<TaxCondition[]> taxProfileOptions = new LiveValue<>();
    public BillForm form = new BillForm();
    public MutableLiveEvent<String> messageDialog = new MutableLiveEvent<>();
    private Resources resources;

    public final void validate(TaxCondition completableTimer) {
        // Whether a document is valid depends on the condition, for example its document type.
        // Nothing in this method clears an error posted earlier.
        if (!completableTimer.isValidDocument(this.form.document)) {
            this.documentError.postValue(com.ixvaza.mpossdk.R.string.bill_document_error);
        }
        BillForm billForm = this.form;
        // An empty email is allowed and skips the format check. Only a non-empty value that fails
        // Validator.validateEmail posts the email error.
        if (!billForm.email.isEmpty() && !Validator.validateEmail(this.form.email)) {
            this.emailError.postValue(com.ixvaza.mpossdk.R.string.bill_email_error);
        }
    }

    public final void sendBill(TaxCondition completableTimer) {
        // Loading is turned back off only in onError.
        this.loading.postValue(Boolean.TRUE);
        int i = this.companyId;
        String str = this.form.document;
        BillForm billForm = this.form;
        // An empty email is sent as null rather than as an empty string. The callback receives
        // resources, which it holds for its own use.
        ApiClientModule.getServiceGenerator().createService(BillingInterface.class).sendBill(new TaxProfileRequest(i, completableTimer, str, (billForm.email.isEmpty() ? null : this.form.email))).enqueue(new LegacyApiCallback<JsonObject>(this.resources) {
            @Override // com.ixvaza.api.LegacyApiCallback
            public void onSuccess(JsonObject jsonObject) {
                // A successful reply posts only successEvent, and the JSON body is not read.
                TaxProfileViewModel.this.successEvent.postValue(null);
            }

            @Override // com.ixvaza.api.LegacyApiCallback
            public void onError(String str2) {
                // Loading is cleared before the error is posted, so observers see the spinner stop
                // when the message arrives.
                TaxProfileViewModel.this.loading.postValue(Boolean.FALSE);
                TaxProfileViewModel.this.errorMessage.postValue(str2);
            }

            @Override // com.ixvaza.api.LegacyApiCallback
            public void onExpiredSession(String str2) {
                ((AuthService) TaxProfileViewModel.this.authService$delegate.getValue()).expireSession();
            }
        });
    }

    public TaxProfileViewModel(int i, Resources resources) {
        this.closeEvent = new MutableLiveEvent<>();
        this.errorMessage = new MutableLiveEvent<>();
        // The services are lazy delegates and are not resolved until getValue is called, as in
        // onExpiredSession.
        this.authService$delegate = ServiceLocator.inject(AuthService.class);
        this.analyticsLogger$delegate = ServiceLocator.inject(AnalyticsLogger.class);
        this.companyId = i;
        this.resources = resources;
        // Five tax conditions are posted with codes 3, 2, 1, 4 and 5. The first requires a DNI
        // document and the other four require a CUIT document.
        this.taxProfileOptions.postValue(new TaxCondition[]{new TaxCondition(3, "Consumidor Final", TaxCondition.DocumentType.DNI), new TaxCondition(2, "IVA Responsable Inscripto", TaxCondition.DocumentType.CUIT), new TaxCondition(1, "Monotributista", TaxCondition.DocumentType.CUIT), new TaxCondition(4, "IVA Exento", TaxCondition.DocumentType.CUIT), new TaxCondition(5, "IVA No Responsable", TaxCondition.DocumentType.CUIT)});
    }
}
