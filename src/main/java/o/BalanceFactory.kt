package o

import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds RechargeViewModel3; the caller (the activation success summary) passes the company at
 * index 0 and the card data, with its previous balance, at index 1.
 */
internal object BalanceFactory : Function2<Scope, ParametersHolder, RechargeViewModel3> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): RechargeViewModel3 {
        val company = it.elementAt<RechargeCompany>(0, RechargeCompany::class)
        val cardData = it.elementAt<TransportCardData>(1, TransportCardData::class)
        return RechargeViewModel3(company, cardData)
    }
}
