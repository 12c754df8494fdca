/*
 * Contract for setting, checking and removing the application key string.
 */
package com.ixvaza.cps.apiclient.applicationKey

interface ApplicationKeyHolder {
    val applicationKey: String
    val isSet: Boolean
    fun setApplicationKey(applicationKey: String)
    fun removeApplicationKey()
}
