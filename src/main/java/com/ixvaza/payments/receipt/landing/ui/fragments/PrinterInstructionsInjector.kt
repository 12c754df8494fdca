/*
 * Looks up a PrinterInstructionsNavigation for the held component on every call, passing the
 * class, the stored qualifier and the optional parameters to createTranslationAppearAnimator on
 * the ZG_ result.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import android.content.ComponentCallbacks
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import org.koin.core.qualifier.Qualifier
import support.ComponentScopes as implDecryptFF3
import support.createTranslationAppearAnimator

class PrinterInstructionsInjector(
    private val `$this_viewModelInjector`: ComponentCallbacks,
    private val `$qualifier`: Qualifier?,
    private val `$parameters`: (() -> Any?)?,
) : Function0<Any?> {
    /**
     * The declared return type narrows Function0<Any?> to PrinterInstructionsNavigation, so direct
     * callers need no cast.
     */
    override fun invoke(): PrinterInstructionsNavigation = implDecryptFF3.ZG_(`$this_viewModelInjector`).createTranslationAppearAnimator(PrinterInstructionsNavigation::class, `$qualifier`, `$parameters`)
}
