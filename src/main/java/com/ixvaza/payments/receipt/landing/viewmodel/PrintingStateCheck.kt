/*
 * True while a print is loading or printing, and false for every other print state.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import com.ixvaza.platformservices.printer.receipt.model.PrintState

    private object PrintingStateCheck : (PrintState) -> Boolean {
        override fun invoke(state: PrintState): Boolean = state is PrintState.Loading || state is PrintState.Printing
    }
