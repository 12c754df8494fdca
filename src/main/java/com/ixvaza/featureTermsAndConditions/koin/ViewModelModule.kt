/*
 * Declares the Koin module that builds TermsAndConditionsViewModel, which callers must request
 * with a TermsAndConditionType as its first parameter.
 */
package com.ixvaza.featureTermsAndConditions.koin

import com.ixvaza.featureTermsAndConditions.ui.viewmodel.TermsAndConditionsViewModel
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule = module {
    addTermsAndConditionsViewModel()
}

private fun Module.addTermsAndConditionsViewModel() {
    // Because this is a factory, each injection yields a new view model. If no parameter is
    // supplied, the destructuring fails when the definition is resolved.
    factory<TermsAndConditionsViewModel> { params ->
        // The type is passed as the first definition parameter
        val (termsAndConditionType: TermsAndConditionType) = params
        // The remaining three dependencies are resolved from the container by their parameter
        // types.
        TermsAndConditionsViewModel.create(
            authService = get(),
            configuration = get(),
            service = get(),
            termsAndConditionType = termsAndConditionType
        )
    }

}
