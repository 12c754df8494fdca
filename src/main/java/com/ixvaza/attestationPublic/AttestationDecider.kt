/*
 * Decides, for each OkHttp request, whether that request should be attested.
 */
package com.ixvaza.attestationPublic

import okhttp3.Request

interface AttestationDecider {

    fun shouldAttest(request: Request): Boolean
}
