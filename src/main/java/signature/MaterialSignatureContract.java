/*
 * Defines the two sides of the signature screen. View shows operation details, loading and error
 * states, returns results and supplies the drawn signature. Presenter loads data, handles the
 * continue action, and provides the toolbar title and screen logging.
 */
package signature;

import android.content.Intent;
import android.graphics.Bitmap;

public interface MaterialSignatureContract {

    interface View {

        void addTipBtnOnMenu();

        void addLogoOnMenu();

        void setAmountText(String amountText,Integer operationId);

        void setPaymentMethodText(String paymentMethodText);

        void loadPaymentMethodAssetFrom(String imageName);

        void setInstallmentsText(String installmentsText);

        void setDescriptionText(String description);

        void setHolderName(String holderName);

        void showLoading();

        void hideLoading();

        void showError(String string);

        /**
         * There are two ways to leave the screen: finishing with an OK result, or continuing with
         * the given intent.
         */
        void finishAndGoBackWithResultOk(Intent returnIntent);

        void continueWithIntent(Intent returnIntent);

        void alertObligatorySign();

        Bitmap getSignatureBitmapIfSigned();
    }

    interface Presenter {

        void retrieveData();

        void onContinueClicked();

        String getToolbarTitle();

        void logScreen();
    }


}
