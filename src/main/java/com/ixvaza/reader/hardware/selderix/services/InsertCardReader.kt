/*
 * Reports whether a card is currently inserted in the reader.
 */
package com.ixvaza.reader.hardware.selderix.services

interface InsertCardReader {
    val isCardIn: Boolean
}
