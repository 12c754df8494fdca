package com.ixvaza.reader.selderix.hardware

/** What the smart-POS reads from a swiped card's magnetic stripe. */
data class SmartPosMagneticStripe(
    val pan: String,
    val year: String,
    val month: String,
    val firstName: String,
    val lastName: String,
)
