package o

import org.koin.core.module.Module

// The coroutine scopes' module (the Default-dispatcher scopes asked for by "defaultScope" or by no
// name, and the Main one asked for by "mainScope"), as the module list loads it; DefaultPads fills it.
val utilsModule: Module = DefaultPads.pad()
