package o

import org.koin.core.module.Module as xorPad

/**
 * Built once, on first access. The pad is fully configured before it is exposed.
 */
val authSessionModule: xorPad = run {
    val pad = xorPad(false)
    PadConfigurator(pad)
    pad
}
