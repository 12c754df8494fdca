/*
 * Contract for setting, checking and removing an app token string.
 */
package com.ixvaza.cps.apiclient.auth

interface TokenHolder {
    val token: String
    val isSet: Boolean
    fun setAppToken(token: String)
    fun removeToken()

}
