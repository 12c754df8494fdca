package com.ixvaza.payments.services.confirmation.di

import org.koin.core.module.Module as DependencyModule

/**
 * The Gson adapters of the transaction confirmation. The tree doesn't hold them: only the name of their declarations
 * class is left (the obfuscator gave `ConfirmationRequestGsonAdapterDeclarations` to an unrelated class in `o`), and
 * their keys are nowhere. The module registers none, so Gson writes the confirmation body
 * ([com.ixvaza.payments.services.confirmation.model.ConfirmationRequest]) by its field names.
 */
val gsonAdapterApplierModule: DependencyModule = DependencyModule(false)
