package com.ixvaza.reader.selderix.hardware

/** The card data the smart-POS hands in when it asks to confirm the card (EmvDataParser); the reader reads only the PAN. */
class SmartPosEmvData(val pan: String?, vararg fields: String?)
