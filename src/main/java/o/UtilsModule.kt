package o

import org.koin.core.module.Module as DependencyModule

// The coroutine scopes' module (the Default-dispatcher scopes asked for by "defaultScope" or by no
// name, and the Main one asked for by "mainScope"), as the module list loads it; DefaultPads fills it.
val utilsModule: DependencyModule = DefaultPads.pad()
