/*
 * Declares the support chat contract: start a chat from an Activity, attach string user data, and
 * report availability.
 */
package com.ixvaza.crm.livechat

import android.app.Activity

interface SupportChat {
    fun startChat(activity: Activity)
    fun setUserData(userData: Map<String, String>)
    fun isAvailable(): Boolean
}
