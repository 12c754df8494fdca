package com.ixvaza.payments.services.confirmation.di

import org.koin.core.module.Module

/**
 * The Gson adapters of the transaction confirmation (the obfuscator gave the name
 * `ConfirmationRequestGsonAdapterDeclarations` to an unrelated class in `o`). The module registers none, so Gson writes the confirmation body
 * ([com.ixvaza.payments.services.confirmation.model.ConfirmationRequest]) by its field names.
 */
val gsonAdapterApplierModule: Module = Module(false)
