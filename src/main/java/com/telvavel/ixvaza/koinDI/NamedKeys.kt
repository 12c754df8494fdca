/*
 * Holds string keys for interceptor variants; each value equals its constant's name, so the keys
 * stay distinct as long as the names do.
 */
package com.telvavel.ixvaza.koinDI

object NamedKeys {
    const val APP_VERSION_INTERCEPTOR = "APP_VERSION_INTERCEPTOR"
    const val DEVICE_INFO_INTERCEPTOR = "DEVICE_INFO_INTERCEPTOR"
    const val AUTH_HEADER_INTERCEPTOR = "AUTH_HEADER_INTERCEPTOR"
    const val AUTH_DEV_HEADER_INTERCEPTOR = "AUTH_DEV_HEADER_INTERCEPTOR"
    const val AUTH_INTERCEPTORS_WITHOUT_AUTHENTICATION = "AUTH_INTERCEPTORS_WITHOUT_AUTHENTICATION"
}
