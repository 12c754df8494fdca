package com.ixvaza.payments.services.configuration.model

import com.ixvaza.cps.model.model.transaction.CardReadMode
import java.io.Serializable

/** The reader part of the transaction configuration: allowed read modes and fallback. */
data class ReaderConfig(
    val readModes: Set<CardReadMode>,
    val fallbackSupported: Boolean,
) : Serializable
