package com.ixvaza.payments.termsandconditions.implementation.api.model

/** The terms: where to read them, whether they must be accepted, and the button labels. */
data class Term(
    val url: String,
    val mandatory: Boolean,
    val acceptanceLabel: String,
    val rejectLabel: String,
)
