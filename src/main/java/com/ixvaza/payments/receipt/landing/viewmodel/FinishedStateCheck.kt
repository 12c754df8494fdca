package com.ixvaza.payments.receipt.landing.viewmodel

import com.ixvaza.platformservices.printer.receipt.model.PrintState

    /**
     * Predicate over print states that is true only for the finished state.
     */
    private object FinishedStateCheck : (PrintState) -> Boolean {
        override fun invoke(state: PrintState): Boolean = state is PrintState.Finished
    }
