/*
 * Declares a serializable strategy that maps a double to its rounded value.
 */
package com.ixvaza.cps.model.utils

import java.io.Serializable

interface Rounder : Serializable {

    fun round(value: Double): Double
}
