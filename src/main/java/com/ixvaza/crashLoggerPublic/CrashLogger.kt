package com.ixvaza.crashLoggerPublic

/**
 * Contract for crash reporting; callers depend on this, not on Firebase.
 */
interface CrashLogger {

    fun setUserId(userId: String)

    fun log(message: String)

    fun recordException(throwable: Throwable)

    /**
     * Agrega atributos personalizados que aparecerán en el dashboard de Crashlytics consola.
     */
    fun setCustomKeys(customKeys: Map<String, String>)
}
