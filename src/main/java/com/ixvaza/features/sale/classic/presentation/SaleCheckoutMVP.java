/*
 * Defines the contract between the sale checkout screen and its presenter. The view shows results,
 * errors and navigation, and it supplies the lifecycle owner that the presenter observes data
 * with. The presenter takes screen events and the outcomes of the failure flows. In the
 * implementation in this package, setViewAndAuthorities stores the view, so it has to be called
 * before the other presenter methods.
 */
package com.ixvaza.features.sale.classic.presentation;

import android.content.Context;
import android.content.Intent;

import com.ixvaza.utils.TransitionHelper;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import o.CertificateProvider;
import androidx.lifecycle.LifecycleOwner;
import o.PermissionRequester;

public interface SaleCheckoutMVP {
    interface View {
        void showNoConnectionFound();

        void continueFirstCbuFailureFlow();

        void continueSecondCbuFailureFlow();

        void showBlockedWarning();

        void goToBiometric();

        void goToCompleteUserData();

        void goToCardDetail(Facturator facturator, MaterialSaleCart saleCart, MaterialLoginData loginData);

        void showLimitTransactionsReachedErrorDialog();

        void showProfessionalAccountWeb(String professionalAccount);

        void showTransactionCapabilityError(String errorCode);

        void setPaymentButtonTotal(MaterialMoney total);

        void startPaymentFlowWithIntent(Intent intent, TransitionHelper.TRANSITION transition);

        /**
         * The presenter ties every LiveData observation to this owner, so updates stop when the
         * screen's lifecycle ends.
         */
        LifecycleOwner getLifecycleOwner();
    }

    interface Presenter {

        /**
         * Also receives the permission requester and certificate provider, which the presenter
         * hands to its own holders.
         */
        void setViewAndAuthorities(Context context, View view, PermissionRequester permissionRequester, CertificateProvider certificateProvider);

        void onFirstCreate();

        void saleCartChanged(MaterialSaleCart saleCart);

        void onPaymentButtonClick(Context context);

        /**
         * The flag is passed unchanged to the active checkout flow.
         */
        void onFirstCbuFailureFlowFinished(boolean showFailurePopup);

        void onSecondCbuFailureFlowFinished();

        void onTransactionLimitReached();

        void onProfessionalAccountClick();

        void onCardDetailButtonClick();
    }
}
