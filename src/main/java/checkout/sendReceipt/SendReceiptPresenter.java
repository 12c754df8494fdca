/*
 * Drives the send-receipt screen. It fills the view from the finished operation, validates the
 * client form and posts the client as a buyer, loads countries, fetches an SMS share message, and
 * downloads the receipt for showing or sharing. Remote calls follow one pattern: showLoading
 * first, then the async callback updates the view, shows a dialog on error, or expires the session
 * through AuthService. The client and selected country live in fields that later calls read. The
 * presenter is serializable: readObject re-resolves the providers, and the view and context are
 * supplied again through setView and setContext.
 */
package checkout.sendReceipt;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BuyersInterface;
import com.telvavel.ixvaza.model.ShareableLink;
import com.ixvaza.history.ReceiptDownloader;
import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.repository.clients.ClientsRepository;
import com.ixvaza.repository.core.DataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;
import com.ixvaza.repository.operation.OperationsRepository;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.utils.httpClient.serializers.ClientSerializer;
import com.google.gson.JsonObject;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.ClientForm;
import support.Country;
import support.ReceiptOperationData;
import common.ServiceLocator;
import common.LazyValue;
import common.SessionManager;
import o.VersionSet;

import retrofit2.Call;

public class SendReceiptPresenter implements SendReceiptMVP.Presenter {

    /**
     * The service providers are transient and resolved lazily. readObject rebuilds them because
     * deserialization leaves transient fields null.
     */
    transient LazyValue<AuthService> authServiceProvider = ServiceLocator.provider(AuthService.class);

    private transient LazyValue<SessionManager> sessionManager = ServiceLocator.resolve(SessionManager.class);

    private transient LazyValue<ClientsRepository> clientsRepositoryProvider = ServiceLocator.provider(ClientsRepository.class);


    private transient LazyValue<OperationsRepository> operationsRepositoryProvider = ServiceLocator.provider(OperationsRepository.class);

    /**
     * These are not serialized. After a restore both stay null until setView and setContext are
     * called, and any view callback fails before then.
     */
    private transient SendReceiptMVP.View view;
    private transient Context context;

    private MaterialLoginData loginData;

    /**
     * Set only by onCountrySelected. It is null until the user picks a country, and it is passed
     * to the selector as the current choice.
     */
    private Country selectedCountry;

    /**
     * Starts as the operation's client. If that is null, the first valid form replaces it with a
     * new Client, and onContinueRequested changes it in place.
     */
    private Client client;
    private final ReceiptOperationData operation;
    private ReceiptDownloader downloader;

    /**
     * The operation must be non-null, and loginData.credentials is used at once for the downloader.
     */
    public SendReceiptPresenter(Context context, MaterialLoginData loginData, SendReceiptMVP.View view, ReceiptOperationData operation) {
        this.context = context;
        this.loginData = loginData;
        this.view = view;
        this.operation = operation;
        this.client = operation.client;
        // Built once here from the credentials held at construction and reused by every receipt
        // download.
        this.downloader = new ReceiptDownloader(loginData.credentials);
    }

    @Override
    public void retrieveClientData() {
        // Each value is pushed only when present. For a non-null client, the name and email are
        // set even if they are themselves null.
        if (operation.total != null) {
            view.setOperationTotal(operation.total);
        }
        if (operation.authorizationCode != null) {
            view.showAuthorizationCode(operation.authorizationCode);
        }
        if (client != null) {
            view.setClientName(client.getFullName());
            view.setClientEmail(client.getEmail());
        }
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        // Returns a new formatter on each call, because SimpleDateFormat keeps mutable state and
        // is not thread-safe. The pattern is day/month/year with a Spanish locale.
        return new SimpleDateFormat("dd/MM/yyyy", new Locale("ES"));
    }

    @Override
    public void onButtonMoreClick(String name, String email) {
        Intent intent = new Intent(context, MaterialSendReceiptFullDataFloatingActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, this.loginData);
        intent.putExtra(Constants.KEY_OPERATION_ID, operation.operationId);
        intent.putExtra(Constants.KEY_CLIENT, client);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, operation.total);

        // Empty inputs are left out, so MaterialSendReceiptFullDataFloatingActivity reads null for
        // them rather than an empty string. Name and email must be non-null, or isEmpty throws.
        if (!name.isEmpty()) {
            intent.putExtra("KEY_INPUT_NAME", name);
        }

        if (!email.isEmpty()) {
            intent.putExtra("KEY_INPUT_EMAIL", email);
        }

        this.view.showMoreInfoView(intent);
    }

    @Override
    public void onContinueRequested(ClientForm form) {

        ClientForm.ValidationCallback callback = new ClientForm.ValidationCallback() {
            @Override
            public void onValid() {
                // Reuses the existing client so its other fields are kept. Birthdate and country
                // are overwritten only when the form has them; every other field takes the form
                // value even if it is null.
                client = client != null ? client : new Client();

                client.setFullName(form.fullName);
                client.setEmail(form.email);
                if (form.birthdate != null) {
                    client.setBirthdate(form.birthdate);
                }
                client.setDocumentNumber(form.documentNumber);
                client.setAddress(form.address);
                if (form.country != null) {
                    client.setCountry(form.country.name);
                    client.setCountryId(form.country.id);
                }
                client.setCity(form.city);
                client.setProvince(form.province);
                client.setZipCode(form.zipCode);
                client.setPhone(form.phone);
                // Links the buyer record to this sale through the operation id.
                client.setSaleId(operation.operationId);

                view.showLoading();
                Call<JsonObject> call = ApiClientModule.getServiceGenerator()
                        .createService(BuyersInterface.class)
                        .saveBuyer(
                                loginData.credentials.getCacheHit(),
                                ClientSerializer.obtainRequestMap(client));

                call.enqueue(new LegacyApiCallback(context.getResources()) {
                    @Override
                    public void onSuccess(Object o) {
                        JsonObject object = (JsonObject) o;
                        view.receiptSent();
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showDialogMessage(message);
                    }

                    @Override
                    public void onExpiredSession(String message) {
                        authServiceProvider.get().expireSession();
                    }
                });
            }

            @Override
            public void onNameError() {
                view.setClientNameError(context.getString(R.string.ingresa_un_nombre_valido));
            }

            @Override
            public void onEmailError() {
                view.setClientEmailError(context.getString(R.string.Debes_ingresar_un_email_valido));
            }
        };

        // The checks run in order and stop at the first failure, so only one error shows at a
        // time. A name of "  " trims to empty and gives the name error without the email being
        // checked. "Ana" with "ana@" fails the EMAIL_ADDRESS pattern and gives the email error.
        // fullName and email must be non-null.
        if (form.fullName.trim().isEmpty()) {
            callback.onNameError();
        } else if (form.email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(form.email).matches()) {
            callback.onEmailError();
        } else {
            callback.onValid();
        }
    }

    @Override
    public void onCountriesClicked() {
        view.showLoading();
        clientsRepositoryProvider.get().getCountries(loginData.credentials.getCacheHit(), new DataCallback<List<Country>>() {
            @Override
            public void onDataRetrieved(List<Country> countries) {
                view.hideLoading();
                // The list is copied before it reaches the view. The current selection, which is
                // null before the first pick, is passed so the selector can mark it.
                view.showCountrySelector(new ArrayList<>(countries), selectedCountry);
            }

            @Override
            public void onError(RepositoryErrorLegacy error) {
                view.hideLoading();
                view.showDialogMessage(error.getDetails());
            }

            @Override
            public void onSessionExpired(String error) {
                view.hideLoading();
                authServiceProvider.get().expireSession();
            }
        });
    }

    @Override
    public Country getSelectedCounty() {
        return selectedCountry;
    }

    @Override
    public void onCountrySelected(Country country) {
        selectedCountry = country;
        // country must be non-null, since its name is read at once. The choice is kept for the
        // next onCountriesClicked.
        view.setCountryText(country.name);
    }

    @Override
    public void onSkipRequested() {
        view.receiptSentSkip();
    }

    @Override
    public void onNewSaleRequested() {
        // The result intent carries only the login data back to the caller.
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        view.finishAndGoBackWith(intent);
    }

    @Override
    public void onPrintRequested() {
        // Printing uses the same non-share path as downloading: the receipt is shown, not shared.
        processReceipt(false);
    }

    @Override
    public void onShareSmsRequested() {
        view.showLoading();
        // The SMS text comes from the server for this operation id, and the view gets only the
        // message string.
        operationsRepositoryProvider.get().getSmsShareMessage(operation.operationId, new DataCallback<ShareableLink>() {
            @Override
            public void onDataRetrieved(ShareableLink shareableLink) {
                view.hideLoading();
                view.goToSmsShare(shareableLink.getMessage());
            }

            @Override
            public void onError(RepositoryErrorLegacy error) {
                view.hideLoading();
                view.showDialogMessage(error.getDetails());
            }

            @Override
            public void onSessionExpired(String error) {
                view.hideLoading();
                authServiceProvider.get().expireSession();
            }
        });
    }

    @Override
    public void onShareWhatsAppRequested() {
        view.goToWhatsAppShare();
    }

    @Override
    public void onShareReceiptRequested() {
        processReceipt(true);
    }

    @Override
    public void onDownloadReceiptRequested() {
        processReceipt(false);
    }

    @Override
    public Intent getRedirectIntent(String appName) {
        return null;
    }

    @Override
    public boolean shouldRedirectAndFinish() {
        return false;
    }

    /**
     * share decides what happens after the download. true passes the file to shareReceipt and
     * reports Share; false shows it with showReceipt and reports Pdf. onShareReceiptRequested
     * passes true, while onPrintRequested and onDownloadReceiptRequested pass false.
     */
    private void processReceipt(boolean share) {
        view.showLoading();
        downloader.downloadReceipt(
                operation.operationId,
                context,
                new ReceiptDownloader.Callback() {
                    @Override
                    public void onReceiptDownloaded(File receipt) {
                        view.hideLoading();
                        if (share) {
                            view.shareReceipt(receipt);
                            view.sharingMethodConsumed(VersionSet.Share.INSTANCE);
                        } else {
                            view.showReceipt(receipt);
                            view.sharingMethodConsumed(VersionSet.Pdf.INSTANCE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showDialogMessage(message);
                    }

                    @Override
                    public void onSessionExpired(String message) {
                        authServiceProvider.get().expireSession();
                    }
                });
    }

    @Override
    public void setView(SendReceiptMVP.View view) {
        this.view = view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default fields are read first, then the transient providers are looked up again from
        // ServiceLocator. The view and context stay null until setView and setContext are called.
        in.defaultReadObject();
        authServiceProvider = ServiceLocator.provider(AuthService.class);
        sessionManager = ServiceLocator.resolve(SessionManager.class);
        clientsRepositoryProvider = ServiceLocator.provider(ClientsRepository.class);
        operationsRepositoryProvider = ServiceLocator.provider(OperationsRepository.class);
    }
}
