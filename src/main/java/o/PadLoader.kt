package o

import org.koin.core.module.Module

/** The chat web view feature's second module; empty, as PadFactory's (README). */
object PadLoader {
    @JvmStatic
    fun loadPad(): Module = Module(false)
}
