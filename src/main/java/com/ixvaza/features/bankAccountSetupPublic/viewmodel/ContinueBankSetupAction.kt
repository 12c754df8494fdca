/*
 * Lists the follow-up actions after setup: a plain update, or a transfer carrying its
 * ThirdPartyAccount; all are Serializable.
 */
package com.ixvaza.features.bankAccountSetupPublic.viewmodel

import support.ThirdPartyAccount
import java.io.Serializable

sealed class ContinueBankSetupAction: Serializable {
    object Update : ContinueBankSetupAction(), Serializable
    class TransferToThirdParty(
        val bankAccountToTransfer: ThirdPartyAccount,
    ) : ContinueBankSetupAction(), Serializable
}
