/*
 * A DataCallback that silently ignores session expiry, so implementers only handle data and
 * errors.
 */
package com.ixvaza.repository.core

interface NoSessionDataCallback<in T> : DataCallback<T> {

    override fun onSessionExpired(message: String) = Unit
}
