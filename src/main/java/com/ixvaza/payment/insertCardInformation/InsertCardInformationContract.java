package com.ixvaza.payment.insertCardInformation;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/** Manual card entry: the screen that takes the card data and the presenter that sends it. */
public interface InsertCardInformationContract {

    interface View {
        String getCardNumber();

        String getExpiryDate();

        String getSecurityCode();

        void continueFlowWithIntent(Intent intent);

        void showDialogError(String message);

        void finishWith(Intent intent, int resultCode);

        void confirmForceTransaction(String message);
    }

    /** Kept in the fragment's saved state, so it is serializable. */
    interface Presenter extends Serializable {
        void setView(View view);

        void makeAuthorization(Context context);
    }
}
