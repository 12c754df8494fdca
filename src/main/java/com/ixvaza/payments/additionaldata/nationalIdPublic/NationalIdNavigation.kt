/*
 * Declares an activity result contract taking an Int and returning a nullable String.
 */
package com.ixvaza.payments.additionaldata.nationalIdPublic

import androidx.activity.result.contract.ActivityResultContract

interface NationalIdNavigation {
    val nationalIdContract: ActivityResultContract<Int, String?>
}
