package com.ixvaza.platformservices.printer.instructions

import o.IntentBuilder

/**
 * Opens the printer how-to screen, with or without its instructions step.
 */
interface PrinterInstructionsNavigation {
    fun getPrinterInstructionsIntent(showInstructions: Boolean): IntentBuilder
}
