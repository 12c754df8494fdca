/*
 * Pairs a required new PIN with an old PIN that may be null.
 */
package com.telvavel.ixvaza.model

data class CardPinChange(val newPin: String, val oldPin: String?)
