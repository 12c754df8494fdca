package com.ixvaza.features.sale.customAmount.numpad

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * How the custom amount screen sets up its numpad: the icon of the second extra button and whether
 * the keys show dividers.
 */
data class NumpadConfig(
    @DrawableRes val secondBtnIcon: Int,
    val showButtonDividers: Boolean
) : Serializable
