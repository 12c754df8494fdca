package com.ixvaza.featureTermsAndConditions.repository

import com.ixvaza.featureTermsAndConditions.api.TermsAndConditionsNetworkApi
import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.ixvaza.featureTermsAndConditions.api.model.TyCFeatureAcceptanceData
import com.ixvaza.featureTermsAndConditions.api.model.TyCLoginAcceptanceData
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.telvavel.ixvaza.core.ServiceGenerator
import o.TextTriple
import support.LoginTerm
import support.TermsAndConditionsData

class TermsAndConditionsRepositoryApi(serviceGenerator: ServiceGenerator) : TermsAndConditionsRepository {

    private val api: TermsAndConditionsNetworkApi = serviceGenerator.createService(TermsAndConditionsNetworkApi::class.java)

    override suspend fun getTermsAndConditions(page: Int): RepositoryResponse<TextTriple, TermsAndConditionsData> =
        api.getTermsAndConditions(page).toRepositoryResponse()

    override suspend fun saveLoginTermAcceptance(
        acceptedTerms: List<LoginTerm>,
        pendingTerms: List<LoginTerm>
    ): RepositoryResponse<out TermsAndConditionsError, Unit> =
        api.saveLoginTermAcceptance(TyCLoginAcceptanceData(acceptedTerms, pendingTerms)).toRepositoryResponse()

    override suspend fun saveTermAcceptance(
        termsId: Int,
        accepted: List<Boolean>
    ): RepositoryResponse<out TermsAndConditionsError, Unit> =
        api.saveTermAcceptance(termsId, TyCFeatureAcceptanceData(accepted)).toRepositoryResponse()
}
