/*
 * Keeps the app token as the header interceptor's value, so setting, removing and reading the
 * token all act on what that interceptor holds.
 */
package com.ixvaza.payments.transaction.core.configuration.api

import com.ixvaza.cps.apiclient.auth.TokenHolder
import com.ixvaza.cps.apiclient.core.HeaderInterceptor

class PaymentsModuleTokenHolder(private val headerInterceptor: HeaderInterceptor) : TokenHolder {
    override fun setAppToken(token: String) {
        headerInterceptor.value = token
    }

    override fun removeToken() {
        headerInterceptor.value = null
    }

    override val isSet: Boolean get() {
        return headerInterceptor.value != null
    }

    override val token: String get() {
       // Gives an empty string when no token is set, which matches isSet being false.
       return headerInterceptor.value.orEmpty()
    }
}
