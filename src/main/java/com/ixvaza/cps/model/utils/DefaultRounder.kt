package com.ixvaza.cps.model.utils

/** Rounds half up to cents: the first commit's o.TwoDecimalRounding (same rounding, same NaN message), also a Rounder. */
internal typealias DefaultRounder = o.TwoDecimalRounding
