package com.ixvaza.features.sale.customAmount.numpad

/**
 * Receives the keys of the numpad view: the digits and the two extra buttons, and tells the view
 * the left button's text (null hides it) and the extra buttons' icons (0 for none).
 */
interface OnNumpadKeyClick {
    fun handleNumberButton(digit: Int)

    fun handleLeftExtraButton()

    fun handleRightExtraButton()

    fun leftExtraButton(): String?

    fun leftExtraImageButton(): Int

    fun rightExtraImageButton(): Int
}
