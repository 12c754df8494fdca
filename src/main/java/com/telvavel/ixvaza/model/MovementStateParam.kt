/*
 * Wraps a HiddenItem; toString gives AVAILABLE or PENDING, with no fallback branch.
 */
package com.telvavel.ixvaza.model

import o.HiddenItem

data class MovementStateParam(val state: HiddenItem) {

    override fun toString(): String = when (state) {
        HiddenItem.Available -> "AVAILABLE"
        HiddenItem.Pending -> "PENDING"
    }
}
