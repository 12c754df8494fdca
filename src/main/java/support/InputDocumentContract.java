package support;

import android.content.Context;
import android.content.Intent;

import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;

/**
 * The card holder's document step of a card operation (a sale, refund or annulment): the screen
 * (InputDocumentFragment) and its presenter, which the screen keeps across a recreation.
 */
public interface InputDocumentContract {

    interface DocumentView {
        void finishWithResult(Intent intent);

        void showLoading();

        boolean isLoading();

        void onRequestFailed(String errorMessage);

        void onTagReceived(String tag);

        void showError(String errorMessage);

        void showForceTransactionDialog(String errorMessage);

        void onTagCleared(String tag);

        void getFlipperNetworkModuleReplacement();

        void onIdle();

        String getDocumentNumber();

        void onStatusMessage(String message);

        void onInfoMessage(String message);

        void onRefresh();

        void onReset();

        void startNextActivity(Intent intent);

        void cancelWithLoginData(MaterialLoginData loginData);
    }

    interface DocumentPresenter extends Serializable {
        void attachView(DocumentView view);

        void attachContext(Context context);

        /** Sends the operation with the code and document the user entered. */
        void submitDocument(boolean force, String code, String document, String ticket, Object address);

        /** Sends it again once the user goes on with an operation that the server found repeated. */
        void forceSubmitDocument(boolean force, String code, String document, String ticket, Object address);

        void cancelForcedSubmission();

        void handleBackPressed();
    }
}
