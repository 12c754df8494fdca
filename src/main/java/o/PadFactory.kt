package o

import org.koin.core.module.Module

/**
 * The chat web view feature's first module (ChatWebViewModuleProvider.padList). The feature is not in
 * the tree (no screen, navigation, model or layout of it), so nothing asks Koin for a definition of
 * it: the module stays empty (README).
 */
object PadFactory {
    @JvmStatic
    fun makePad(): Module = Module(false)
}
