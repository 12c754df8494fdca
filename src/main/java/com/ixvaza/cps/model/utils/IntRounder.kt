/*
 * Rounds a double to the nearest whole number and rejects NaN before rounding.
 */
package com.ixvaza.cps.model.utils

internal class IntRounder : Rounder {

    override fun round(value: Double): Double {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }

        // Math.round on a double returns a Long and rounds halves upward, so 2.5 becomes 3.0 and
        // -2.5 becomes -2.0.
        return Math.round(value).toDouble()
    }
}
