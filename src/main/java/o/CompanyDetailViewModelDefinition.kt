/*
 * Creates a CompanyDetailViewModel from the single Company passed as parameter 0. It needs nothing
 * from the scope, so the scope argument goes unused.
 */
package o

import com.model.ixvaza.mitaVan.model.Company

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanyDetailViewModelDefinition : Lambda<CompanyDetailViewModel>(2),
    Function2<Scope, ParametersHolder, CompanyDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CompanyDetailViewModel(
        company = parameters.elementAt(0, Company::class)
    )
}
