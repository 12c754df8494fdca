package o

import org.koin.core.module.Module

/**
 * Top-level module of the stored files (the PDF file repository), as the module list loads it;
 * filled by PadInitializer when this file's class first loads.
 */
val storageModule = Module(false).apply(PadInitializer)
