package com.ixvaza.features.inventory.createEditProductPublic

import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductResult
import o.setChildrenDrawingCacheEnabled
import o.IntentResult

interface CreateEditProductNavigation {
    val createEditProductContract: setChildrenDrawingCacheEnabled<CreateEditProductRequiredData, IntentResult<CreateEditProductResult>>
}
