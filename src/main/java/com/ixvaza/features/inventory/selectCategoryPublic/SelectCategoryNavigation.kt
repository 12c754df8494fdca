/*
 * Declares the navigation contract for opening category selection, which takes the required data
 * and returns an IntentResult of String.
 */
package com.ixvaza.features.inventory.selectCategoryPublic

import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

interface SelectCategoryNavigation {
    val selectCategoryContract: ActivityResultContract<SelectCategoryRequiredData, IntentResult<String>>
}
