/*
 * Supplies the Koin modules for attestation, ignoring both arguments and always returning only the
 * stub module.
 */
package com.ixvaza.attestation.di

import com.ixvaza.attestationPublic.model.config.AttestationConfiguration
import org.koin.core.module.Module

object AttestationModuleProvider {
    fun getModules(token: String, configuration: AttestationConfiguration): List<Module> {
        return listOf(stubAttestationModule)
    }
}
