/*
 * Receives a Play Services Task success and passes the callback and the result, packed as a
 * two-element array, to GoogleLocationProvider$14.dispatch.
 */
package com.ixvaza.platformservices.gms.location

import com.google.android.gms.tasks.OnSuccessListener

class RetrieveLocationSuccessListener(val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // toInt keeps only the low 32 bits of the millisecond clock, so this argument can be
        // negative.
        `GoogleLocationProvider$14`.dispatch(arrayOf<Any?>(callback, result), -1569675955, 1569675955,
                System.currentTimeMillis().toInt())
    }
}
