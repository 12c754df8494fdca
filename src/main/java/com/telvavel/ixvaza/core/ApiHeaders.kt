/*
 * HTTP header constants; the ContentType entries hold complete "Name: value" lines, the form
 * Retrofit's @Headers annotation takes, while the others hold bare names.
 */
package com.telvavel.ixvaza.core

object ApiHeaders {
    object Authentication {
        const val AUTHORIZATION = "Authorization"
        const val AUTHENTICATION_TOKEN = "X-Authentication-Token"
    }

    object ContentType {
        const val SSE_REQUEST = "SSE_REQUEST: sse_request"
        const val APPLICATION_VND_APIJSON = "Content-Type: application/vnd.api+json"
    }

    object Device {
        const val DEVICE_INFO = "X-DEVICE-INFO"
    }
}
