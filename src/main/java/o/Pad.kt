package o

import org.koin.core.module.Module as DiModule

/**
 * Top-level module, filled by PadInitializer when this file's class first loads.
 */
val pad = DiModule(false).apply(PadInitializer)
