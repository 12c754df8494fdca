/*
 * Supplies the printer instructions screen for PrinterInstructionsNavigation by passing the
 * showInstructions flag straight to the activity's companion builder.
 */
package com.ixvaza.platformservices.printer.instructions.navigation

import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation
import com.ixvaza.platformservices.printer.instructions.ui.PrinterInstructionsActivity
import o.IntentBuilder

internal class ToPrinterInstructionsNavigation : PrinterInstructionsNavigation {
    override fun getPrinterInstructionsIntent(showInstructions:Boolean): IntentBuilder {
        return PrinterInstructionsActivity.getIntentBuilder(showInstructions)
    }
}
