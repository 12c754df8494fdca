package com.ixvaza.payments.additionaldata.installmentsImplementation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.payments.additionaldata.installmentsImplementation.ui.InstallmentsActivity
import com.ixvaza.payments.additionaldata.installmentsImplementation.ui.fragments.InstallmentsFragment
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentRequiredData
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentsNavigation
import com.ixvaza.payments.services.transaction.start.model.Installment
import o.IntentResult

internal class ToInstallmentsNavigation : InstallmentsNavigation {
    override val installmentsContract: ActivityResultContract<InstallmentRequiredData, IntentResult<Installment>>
        get() = object : ActivityResultContract<InstallmentRequiredData, IntentResult<Installment>>() {
            override fun createIntent(context: Context, input: InstallmentRequiredData): Intent =
                InstallmentsActivity.getIntentBuilder(input).build(context)

            override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<Installment> {
                val installment = intent?.getSerializableExtra(InstallmentsFragment.KEY_SELECTED_INSTALLMENT) as? Installment
                return if (resultCode == Activity.RESULT_OK && installment != null) IntentResult.Success(installment)
                else IntentResult.Failure()
            }
        }
}
