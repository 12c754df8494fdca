/*
 * Implements SupportChat with empty bodies: starting a chat and setting user data do nothing, and
 * isAvailable always returns false.
 */
package com.ixvaza.crm.livechat

import android.app.Activity

class SupportChatStub : SupportChat {
    override fun startChat(activity: Activity) {
        // Not implemented
    }

    override fun setUserData(userData: Map<String, String>) {}

    override fun isAvailable(): Boolean = false
}
