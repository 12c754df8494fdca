package com.ixvaza.platformservices.printer.instructions

import o.IntentBuilder

/**
 * Stand-in navigation for builds without the printer instructions screen: there is nothing to open.
 */
class PrinterInstructionsStub : PrinterInstructionsNavigation {
    override fun getPrinterInstructionsIntent(showInstructions: Boolean): IntentBuilder =
        throw UnsupportedOperationException("The printer instructions are not part of this build")
}
