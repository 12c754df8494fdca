/*
 * Single-method contract for deciding whether the device is rooted.
 */
package com.ixvaza.core.security.integrityverifier.rootbeer

interface RootValidator {

    fun isDeviceRooted(): Boolean

}
