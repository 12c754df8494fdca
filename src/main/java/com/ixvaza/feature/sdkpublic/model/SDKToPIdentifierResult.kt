package com.ixvaza.feature.sdkpublic.model

/**
 * What the payment SDK reports to identify this installation for Tap on Phone.
 */
sealed class SDKToPIdentifierResult {
    data class SDKApplicationInformation(
        val applicationId: String,
        val applicationVersion: String,
        val sdkVersion: String
    ) : SDKToPIdentifierResult()
}
