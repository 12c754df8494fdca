/*
 * Adapts the RootBeer library to the RootValidator interface, with a factory that builds the
 * library object from a Context.
 */
package com.ixvaza.core.security.integrityverifier.rootbeer

import android.content.Context
import com.scottyab.rootbeer.RootBeer

class RootBeerRootValidator(private val rootBeer: RootBeer) : RootValidator {

    companion object {
        fun create(context: Context): RootBeerRootValidator {
            return RootBeerRootValidator(
                rootBeer = RootBeer(context)
            )
        }
    }

    override fun isDeviceRooted(): Boolean {
        return rootBeer.isRooted
    }

}
