/*
 * Implements ActivityProviderProxySdk with both methods doing nothing, so no activity is ever held
 * or released.
 */
package com.ixvaza.payments.services.secureSdk.stub

import androidx.appcompat.app.AppCompatActivity

import com.ixvaza.feature.sdkpublic.model.ActivityProviderProxySdk

class ActivityProviderProxySdkStub : ActivityProviderProxySdk {
    override fun setDelegate(activity: AppCompatActivity) {}
    override fun cleanDelegate() {}
}
