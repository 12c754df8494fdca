/*
 * Internal contract for attaching an AppCompatActivity delegate and later clearing it.
 */
package com.ixvaza.feature.sdkpublic.model

import androidx.appcompat.app.AppCompatActivity

internal interface ActivityProviderProxySdk {
    fun setDelegate(delegate: AppCompatActivity)
    fun cleanDelegate()
}
