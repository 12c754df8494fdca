package com.ixvaza.features.inventory.selectCategoryPublic

import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData
import o.IntentResult
import o.setChildrenDrawingCacheEnabled

interface SelectCategoryNavigation {
    val selectCategoryContract: setChildrenDrawingCacheEnabled<SelectCategoryRequiredData, IntentResult<String>>
}
