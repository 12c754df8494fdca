package o

import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for TransportCardViewModel, built only from caller parameters, with no scope
 * lookups.
 */
internal object TransportCardViewModelDefinition : Lambda<TransportCardViewModel>(2),
    Function2<Scope, ParametersHolder, TransportCardViewModel> {
    /**
     * Position 0 is the RechargeCompany and position 1 the TransportCardData.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TransportCardViewModel(
        company = parameters.elementAt(0, RechargeCompany::class),
        transportCardData = parameters.elementAt(1, TransportCardData::class)
    )
}
