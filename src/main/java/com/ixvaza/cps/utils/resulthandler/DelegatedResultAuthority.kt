/*
 * Stands in for an authority that is attached later: callbacks added before setDelegate are kept
 * and replayed onto the delegate, and request returns 0 while no delegate is set.
 */
package com.ixvaza.cps.utils.resulthandler

import android.content.Intent

class DelegatedResultAuthority : ResultAuthority() {
    private var authority: ResultAuthority? = null

    private val savedCallbacks = ArrayList<Callback>()

    fun setDelegate(delegate: ResultAuthority) {
        this.authority = delegate
        savedCallbacks.forEach { delegate.addCallback(it) }
    }

    override fun request(intent: Intent): Int {
        return authority?.request(intent) ?: 0
    }

    override fun addCallback(callback: Callback) {
        savedCallbacks += callback
        authority?.addCallback(callback)
    }
}
