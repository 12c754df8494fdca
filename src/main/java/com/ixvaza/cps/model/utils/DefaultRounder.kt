package com.ixvaza.cps.model.utils

/** Rounds half up to cents. */
internal class DefaultRounder : Rounder {
    override fun round(value: Double): Double {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value * 100.0) / 100.0
    }
}
