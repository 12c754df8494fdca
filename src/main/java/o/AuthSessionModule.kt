/*
 * Builds a Koin module and has PadConfigurator register its definitions on it before exposing it.
 */
package o

import org.koin.core.module.Module

val authSessionModule: Module = run {
    val pad = Module(false)
    PadConfigurator(pad)
    pad
}
