package com.ixvaza.reader.selderix.hardware.services

/** The smart-POS status lights. */
interface Led {
    enum class Color { Red, Green, Yellow, Blue }

    fun turnOn(color: Color)
    fun turnOffAll()
}
