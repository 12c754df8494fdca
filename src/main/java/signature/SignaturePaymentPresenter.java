/*
 * Drives the signature step of a payment. The constructor hands the operation id and total from
 * TransactionData to MaterialSignaturePresenter and keeps the card data and SDK response for
 * later. Once signing is done, it builds an intent for SuccessAndSendReceiptActivity and passes it
 * to the view. Session expiry goes through the injected AuthService.
 */
package signature;

import android.content.Context;
import android.content.Intent;

import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.ixvaza.model.Constants;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.model.ixvaza.checkout.TransactionData;
import com.model.ixvaza.model.MaterialLoginData;

import o.BundleKeys;
import support.CardData;
import support.ServiceLocator;
import common.LazyValue;

public class SignaturePaymentPresenter extends MaterialSignaturePresenter {
    /**
     * Resolved lazily through ServiceLocator, so the service is only fetched when expireSession
     * first calls getValue; being transient, it is left out of Java serialization.
     */
    private transient LazyValue<AuthService> authService = ServiceLocator.inject(AuthService.class);
    private CardData cardData;
    private String sdkResponse;

    public SignaturePaymentPresenter(MaterialSignatureContract.View view,
                                     MaterialLoginData mLoginData,
                                     MaterialSignatureViewData viewData,
                                     Context context,
                                     TransactionData transactionData) {
        super(
                view,
                mLoginData,
                viewData,
                transactionData.getOperationId(),
                context,
                transactionData.getOperationTotal());
        this.cardData = transactionData.getCardData();
        this.sdkResponse = transactionData.getSdkResponse();
    }

    @Override
    protected void continueAfterSignature() {
        Intent intent = new Intent(context, SuccessAndSendReceiptActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, mLoginData);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, operationTotal);
        intent.putExtra(Constants.KEY_OPERATION_ID, mOperationId);
        intent.putExtra(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        // The flag is copied from the hosting activity's own intent and defaults to true when
        // absent; the cast requires the view to be a MaterialSignatureFragment attached to an
        // activity, otherwise requireActivity or the cast throws.
        intent.putExtra(Constants.KEY_DEFAULT_PAYMENT_FLOW,
                ((MaterialSignatureFragment) view)
                        .requireActivity()
                        .getIntent()
                        .getBooleanExtra(BundleKeys.KEY_DEFAULT_PAYMENT_FLOW, true)
        );
        // The SDK response is only added when present, so the receiver sees the extra as missing
        // rather than null.
        if (sdkResponse != null) {
            intent.putExtra("com.ixvaza.sdk_response", sdkResponse);
        }
        view.continueWithIntent(intent);
    }

    @Override
    protected void expireSession() {
        authService.getValue().expireSession();
    }
}
