package com.ixvaza.cps.model.utils

/** Rounds half up to cents: o.TwoDecimalRounding, which is also a Rounder. */
internal typealias DefaultRounder = o.TwoDecimalRounding
