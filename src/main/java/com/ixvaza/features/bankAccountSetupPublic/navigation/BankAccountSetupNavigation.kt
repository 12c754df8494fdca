/*
 * Gives callers the bank account setup entry points: bottom sheet factories for transfers and for
 * withdrawals, and an activity result contract.
 */
package com.ixvaza.features.bankAccountSetupPublic.navigation

import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.features.bankAccountSetupPublic.model.BankAccountSetupResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.IntentResult

interface BankAccountSetupNavigation {

    fun createBottomSheetForTransfer(): BottomSheetDialogFragment

    fun createBottomSheetForWithdrawal(): BottomSheetDialogFragment

    /**
     * Input is a Boolean, and the output wraps BankAccountSetupResult in IntentResult.
     */
    fun getBankAccountSetupContract(): ActivityResultContract<Boolean, IntentResult<BankAccountSetupResult>>
}
