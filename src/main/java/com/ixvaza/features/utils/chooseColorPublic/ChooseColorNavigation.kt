/*
 * Exposes an activity-result contract taking a String and returning an IntentResult of String,
 * plus a shared key constant.
 */
package com.ixvaza.features.utils.chooseColorPublic

import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

interface ChooseColorNavigation {

    val chooseColorContract: ActivityResultContract<String, IntentResult<String>>

    companion object {
        const val KEY_COLOR_PICKED = "key_color_picked"
    }
}
