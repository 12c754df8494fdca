/*
 * Sets up a payment receipt view model for a company payment, then posts the transport card data
 * to the inherited transportCardData holder. All other arguments go straight to the superclass
 * constructor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter;
import com.ixvaza.repository.operation.OperationsRepository;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment;
import com.model.ixvaza.mitaVan.model.TransportCardData;

import repositories.OperationsRepositoryApi;

public final class CompanyPaymentViewModel3 extends PaymentReceiptViewModel {
    public CompanyPaymentViewModel3(Context context, OperationsRepositoryApi repository, AuthService authService, Company referralCompany, CompanySuccessPayment operationSuccess, ReaderSettings2 terminalSettings, TransportCardData value, SharingMethodsAdapter sharingMethodsAdapter) {
        // The repository is cast to OperationsRepository, so an implementation of the interface
        // that is not that class fails here with ClassCastException. The superclass receives the
        // arguments before the null checks below run.
        super(context, (OperationsRepository) repository, authService, referralCompany, operationSuccess, terminalSettings, sharingMethodsAdapter);
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(repository, "");
        Intrinsics.checkNotNullParameter(authService, "");
        Intrinsics.checkNotNullParameter(referralCompany, "");
        Intrinsics.checkNotNullParameter(operationSuccess, "");
        Intrinsics.checkNotNullParameter(terminalSettings, "");
        Intrinsics.checkNotNullParameter(value, "");
        Intrinsics.checkNotNullParameter(sharingMethodsAdapter, "");
        this.transportCardData.postValue(value);
    }
}
