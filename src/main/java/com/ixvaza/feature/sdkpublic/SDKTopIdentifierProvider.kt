/*
 * Exposes the top identifier as LiveData holding a Result typed by ErrorModel and
 * SDKToPIdentifierResult.
 */
package com.ixvaza.feature.sdkpublic

import androidx.lifecycle.LiveData
import com.ixvaza.feature.sdkpublic.model.SDKToPIdentifierResult
import common.ErrorModel
import common.Result

interface SDKTopIdentifierProvider {
    val topIdentifier: LiveData<Result<ErrorModel, SDKToPIdentifierResult>>
}
