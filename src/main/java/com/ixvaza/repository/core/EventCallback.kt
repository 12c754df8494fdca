/*
 * A callback for operations that report completion without returning any data.
 */
package com.ixvaza.repository.core

interface EventCallback : BaseCallback {

    fun onSuccess()
}
