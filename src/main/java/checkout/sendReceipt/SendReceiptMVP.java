/*
 * Declares the contract for the send-receipt screen. The view reports user actions to the
 * Presenter, which calls View methods to show totals, client fields, validation errors, loading
 * state, sharing targets and receipt files. Presenter is Serializable and View is not, so a
 * restored presenter needs setView and setContext before it handles any action.
 */
package checkout.sendReceipt;

import android.content.Context;
import android.content.Intent;

import com.model.ixvaza.model.MaterialMoney;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import common.ClientForm;
import support.Country;
import o.VersionSet;

public interface SendReceiptMVP {
    /**
     * Being Serializable lets the presenter be written into saved state. The implementation shown
     * marks its view and context transient, so they are not written.
     */
    interface Presenter extends Serializable {

        void retrieveClientData();

        SimpleDateFormat getDateFormat();

        void onButtonMoreClick(String name, String email);

        void onContinueRequested(ClientForm form);

        void onCountriesClicked();

        Country getSelectedCounty();

        void onCountrySelected(Country country);

        void onSkipRequested();

        void onNewSaleRequested();

        void onPrintRequested();

        void onShareSmsRequested();

        void onShareWhatsAppRequested();

        void onShareReceiptRequested();

        void onDownloadReceiptRequested();

        boolean shouldRedirectAndFinish();

        Intent getRedirectIntent(String appName);

        void setView(View view);

        void setContext(Context context);

    }

    interface View  {

        void setOperationTotal(MaterialMoney total);

        void showAuthorizationCode(String authCode);

        void setClientName(String fullName);

        void setClientEmail(String email);

        void setClientNameError(String message);

        void setClientEmailError(String message);

        void showMoreInfoView(Intent intent);

        void receiptSent();

        void receiptSentSkip();

        void showDialogMessage(String message);

        void showCountrySelector(List<Country> countries, Country selectedCountry);

        void setCountryText(String text);

        void goToSmsShare(String message);

        void goToWhatsAppShare();

        void shareReceipt(File attachment);

        void showReceipt(File attachment);

        void finishAndGoBackWith(Intent intent);

        void showLoading();

        void hideLoading();

        /**
         * Called after a receipt was shared or shown, with the sharing method that was used.
         */
        void sharingMethodConsumed(VersionSet method);
    }
}
