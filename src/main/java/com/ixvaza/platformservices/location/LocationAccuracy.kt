/*
 * Closed set of three accuracy levels, each a singleton object.
 */
package com.ixvaza.platformservices.location

sealed class LocationAccuracy {
    object Default : LocationAccuracy()
    object Coarse : LocationAccuracy()
    object Fine : LocationAccuracy()
}
