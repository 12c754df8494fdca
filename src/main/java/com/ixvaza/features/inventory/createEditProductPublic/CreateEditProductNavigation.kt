/*
 * Declares how to navigate to creating or editing an inventory product, as a single
 * activity-result contract.
 */
package com.ixvaza.features.inventory.createEditProductPublic

import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductResult
import androidx.activity.result.contract.ActivityResultContract
import o.IntentResult

interface CreateEditProductNavigation {
    /**
     * Takes the data the screen requires as input and returns the product result wrapped in
     * IntentResult.
     */
    val createEditProductContract: ActivityResultContract<CreateEditProductRequiredData, IntentResult<CreateEditProductResult>>
}
