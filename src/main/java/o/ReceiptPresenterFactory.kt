/*
 * Chooses which receipt view model to build from the company's type: transport card companies get
 * CompanyPaymentViewModel3, backed by OperationsRepositoryApi and the transport card data, while
 * every other type gets a plain PaymentReceiptViewModel backed by OperationsRepository. Both paths
 * take the company, payment and reader settings from the definition parameters and resolve Context
 * and AuthService from the Koin scope. Each also builds a SharingMethodsAdapter from the
 * configured sharing methods passed through SharingMethodsFilter.legacy.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.sharingmethods.SharingMethodsFilter
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter
import com.ixvaza.repository.operation.OperationsRepository
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.ServicesCompany
import com.model.ixvaza.mitaVan.model.TransportCardData
import repositories.OperationsRepositoryApi
import android.content.Context
import support.SharingConfiguration as ReceiptSharingConfig
import o.EntryAction as CompanyType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiptPresenterFactory : (Scope, ParametersHolder) -> PaymentReceiptViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): PaymentReceiptViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params:ParametersHolder): PaymentReceiptViewModel {

        // Parameters are positional: company, success payment, reader settings, then the nullable
        // transport card data at index 3.
        val company = params.get<Company>(0)
        val successPayment = params.get<CompanySuccessPayment>(1)
        // Transport card data may be null; only the transport card branch requires card data.
        // Both view models take the reader settings as non-null.
        val readerRequest = params.get<ReaderSettings2>(2)
        val transportCardData = params.get<TransportCardData?>(3)

        // Throws if the company has no type, so callers must pass a company with its type set.
        // The company's type is the entry action its subclass holds.
        val companyType: CompanyType? = when (company) {
            is RechargeCompany -> company.keyFactory()
            is ServicesCompany -> company.companyType()
            else -> null
        }
        // A company that is neither a RechargeCompany nor a ServicesCompany also yields null here,
        // so the non-null assertion throws NullPointerException for it as well.
        return when (companyType!!) {
            // CompanyPaymentViewModel3 must be a PaymentReceiptViewModel subtype for this branch
            // to fit the return type; null transport card data here throws at its non-null
            // assertion.
            CompanyType.TRANSPORT_CARD -> {
                // Transport card payments need the card data and the API-backed operations repository
                CompanyPaymentViewModel3(
                    koinScope.get<Context>(),
                    koinScope.get<OperationsRepositoryApi>(),
                    koinScope.get<AuthService>(),
                    company,
                    successPayment,
                    readerRequest,
                    transportCardData!!,
                    SharingMethodsAdapter.create(
                            methods = SharingMethodsFilter.legacy(
                                versions = koinScope.get<ReceiptSharingConfig>().sharingMethods
                            ),
                            koinScope.get<Context>()
                        )

                )
            }
            else -> {
                // Every non-transport type lands here; transportCardData is not used, so it may be
                // null, and the named arguments let this call list its values in any order.
                PaymentReceiptViewModel(
                    context = koinScope.get<Context>(),
                    operationsRepository = koinScope.get<OperationsRepository>(),
                    authService = koinScope.get<AuthService>(),
                    company = company,
                    payment = successPayment,
                    readerSettings = readerRequest,
                    sharingMethodsAdapter =
                        SharingMethodsAdapter.create(
                            SharingMethodsFilter.legacy(
                                koinScope.get<ReceiptSharingConfig>().sharingMethods
                            ),
                            koinScope.get<Context>()
                        )
                )
            }
        }

    }

}
