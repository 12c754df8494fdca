package o

import org.koin.core.module.Module

// The core services' module (attestation, network, hosts, session, resources, logs, files), as
// the module list loads it; filled in by ServiceRegistrationBlock.
val coreModule: Module = Module(false).apply(ServiceRegistrationBlock)

/**
 * Every caller shares the one Module built when this file is first loaded.
 */
fun perfPad() = coreModule
