package support

import o.ObservableValue

/**
 * A screen's continue step: [canContinue] tells whether continuing is allowed, and
 * [continueRequested] asks for it (RecoverPasswordViewModel hands both on to its o.EventStream).
 */
interface ContinueController {
    val canContinue: ObservableValue<Boolean>
    fun continueRequested()
}
