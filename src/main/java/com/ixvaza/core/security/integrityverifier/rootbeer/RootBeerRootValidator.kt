package com.ixvaza.core.security.integrityverifier.rootbeer

import android.content.Context
import o.eA

class RootBeerRootValidator(private val rootBeer: eA) : RootValidator {

    companion object {
        fun create(context: Context): RootBeerRootValidator {
            return RootBeerRootValidator(
                rootBeer = eA(context)
            )
        }
    }

    override fun isDeviceRooted(): Boolean {
        return rootBeer.addByteArrays()
    }

}
