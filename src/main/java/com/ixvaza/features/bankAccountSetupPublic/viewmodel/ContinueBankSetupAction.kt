package com.ixvaza.features.bankAccountSetupPublic.viewmodel

import o.ValuePair
import java.io.Serializable

/**
 * Serializable so an action can travel through a Bundle or Intent; every subtype must remain
 * serializable.
 */
sealed class ContinueBankSetupAction: Serializable {
    object Update : ContinueBankSetupAction(), Serializable
    class TransferToThirdParty(
        val bankAccountToTransfer: ValuePair,
    ) : ContinueBankSetupAction(), Serializable
}
