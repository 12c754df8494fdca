/*
 * Adapts an EmvListener.Base callback to Emv.OnlineResultListener, passing each processing result
 * code and bundle straight through to the wrapped listener.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.Bundle

import com.ixvaza.reader.selderix.hardware.services.Emv

import o.EmvListener

internal class OnlineResultCallback (
    private val listener: Emv.OnlineResultListener
) : EmvListener.Base() {
    override fun onProccessResult(responseCode: Int, bundle: Bundle) {
        listener.onProcessResult(responseCode, bundle)
    }
}
