/*
 * Base for request authorities: keeps callbacks in insertion order in a list that subclasses read
 * and modify through callbacks(), and leaves issuing request codes to subclasses.
 */
package com.ixvaza.cps.utils.resulthandler

import android.content.Intent

abstract class ResultAuthority {
    private val callbackList = ArrayList<Callback>()

    open fun addCallback(callback: Callback) {
        callbackList += callback
    }

    protected fun callbacks(): ArrayList<Callback> = callbackList

    abstract fun request(intent: Intent): Int

    interface Callback {
        fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }
}
