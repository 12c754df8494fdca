package com.ixvaza.featureSocialTip.presentation.customTip.main.view

/**
 * Where a TipEditText keeps its cursor: at the end of an amount, or before the trailing percent
 * sign of a percentage. The value is the one of the view's cursorPosition attribute.
 */
enum class CursorPosition(val value: Int) {
    AMOUNT(0),
    PERCENTAGE(1),
}
