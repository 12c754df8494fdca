/*
 * Defines what the payment flow needs from its data holder. It gives access to login data, the
 * payment method manager, the sale, settings, the user, history and the card information. It also
 * runs a cash payment, records which reader was bought and whether its usage info was sent, and
 * builds intents for changing the reader or for continuing from retrieved data. setContext hands
 * the implementation an Android context.
 */
package com.ixvaza.payment.oldDataAdapter;

import android.content.Context;
import android.content.Intent;

import com.ixvaza.model.History;
import com.ixvaza.model.PaymentMethodManager;
import com.ixvaza.model.Sale;
import com.ixvaza.model.Setting;
import com.ixvaza.model.User;
import com.ixvaza.utils.httpClient.RequestView;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;

import o.SafeLabel;

public interface DrdAdapter {

	MaterialLoginData getLoginData();
	PaymentMethodManager getPaymentMethodManager();
	Sale getSale();
	Setting getSetting();
	void makeCashPayment(RequestView requestView, CashPaymentSuccessListener listener);
	void saveAndSetReaderPurchasedInfo();
	boolean readerWorkedInfoSended();
	Intent getChangeReaderIntent(ReaderModel readerModel, String idSlace);
	void saveAndSetBoughtReaderName(String drdName);
	String boughtReaderName();
	Intent getContinueIntentForRetrievedData(String cryptRefId);
	void setContext(Context context);
    User getUser();
	History getHistory();
    void setCardInformation(SafeLabel cardInformation);
    SafeLabel getCardInformation();

    public interface CashPaymentSuccessListener{
        void onCashPaymentSuccess(Intent i);
    }
}
