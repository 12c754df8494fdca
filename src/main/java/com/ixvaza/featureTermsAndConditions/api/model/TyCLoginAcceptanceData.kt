package com.ixvaza.featureTermsAndConditions.api.model

import support.LoginTerm
import java.io.Serializable

/**
 * The login terms the user accepted and those left pending, as the acceptance request sends them.
 */
data class TyCLoginAcceptanceData(
    val accepted: List<LoginTerm>,
    val rejected: List<LoginTerm>
) : Serializable
