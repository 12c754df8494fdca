package com.ixvaza.payments.termsandconditions.implementation.api.model

/** The payments terms and conditions to accept. */
data class TermsAndConditions(
    val term: Term,
)
