package o

/** A Koin module of the device selector. */
typealias SelectorModule = org.koin.core.module.Module
