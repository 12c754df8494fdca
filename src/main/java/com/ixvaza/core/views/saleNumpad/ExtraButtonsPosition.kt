package com.ixvaza.core.views.saleNumpad

/**
 * Where the numpad puts its two extra buttons; the order matches the extraButtonsPosition
 * attribute's values.
 */
enum class ExtraButtonsPosition {
    BOTTOM,
    RIGHT,
}
