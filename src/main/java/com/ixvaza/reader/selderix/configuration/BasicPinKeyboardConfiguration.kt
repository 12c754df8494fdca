package com.ixvaza.reader.selderix.configuration

/** The PIN pad settings every smart-POS PIN entry starts from, as the device service's bundle keys. */
class BasicPinKeyboardConfiguration(val map: Map<String, Any>)
