/*
 * Models reader states as a closed hierarchy: NotConnected, Connecting with its device, and
 * Connected states that all carry the device and its ReaderInfo, some with one more field for the
 * step in progress. Equality is by value: each concrete class first rejects anything not of its
 * own class, then hands off to its parent, which compares the fields that parent owns. Two
 * statuses therefore match only when both the state class and every field agree.
 */
package com.ixvaza.reader.reader

import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo

sealed class ReaderStatus {

    class Connecting(val device: Device) : ReaderStatus() {
        /**
         * Equal to another Connecting only when both hold an equal Device.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Connecting)
                return false

            return device == other.device
        }
    }

    sealed class Connected(
        val device: Device,
        val readerInfo: ReaderInfo
    ) : ReaderStatus() {
        /**
         * Checks only for any Connected type, so on its own it would treat an Idle and a
         * PreparedForProcessing with the same device and readerInfo as equal; subclasses call it
         * only after their own exact type check.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Connected)
                return false

            return device == other.device && readerInfo == other.readerInfo
        }

        class Idle(device: Device, readerInfo: ReaderInfo) :
            Connected(device, readerInfo) {
            override fun equals(other: Any?): Boolean {
                if (other !is Idle)
                    return false

                return super.equals(other)
            }
        }

        class UpdatingConfiguration(
            device: Device,
            readerInfo: ReaderInfo,
            val configurator: ReaderConfigurator
        ) : Connected(device, readerInfo) {
            override fun equals(other: Any?): Boolean {
                if (other !is UpdatingConfiguration)
                    return false

                return super.equals(other) && configurator == other.configurator
            }
        }

        class PreparedForProcessing(device: Device, readerInfo: ReaderInfo) :
            Connected(device, readerInfo) {
            override fun equals(other: Any?): Boolean {
                if (other !is PreparedForProcessing)
                    return false

                return super.equals(other)
            }
        }

        class WaitingForCard(
            device: Device,
            readerInfo: ReaderInfo,
            val readerTransactionRequest: ReaderTransactionRequest
        ) : Connected(device, readerInfo) {
            /**
             * The pending transaction request must match as well as the shared fields.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is WaitingForCard)
                    return false
                return super.equals(other) && readerTransactionRequest == other.readerTransactionRequest
            }

        }

        sealed class Processing(
            device: Device,
            readerInfo: ReaderInfo,
            val cardReadMode: CardReadMode
        ) : Connected(device, readerInfo) {
            /**
             * Adds cardReadMode to the comparison; Card and Pin below keep their own type checks,
             * so a Card never equals a Pin even when all their fields are identical.
             */
            override fun equals(other: Any?): Boolean {
                if (other !is Processing)
                    return false

                return super.equals(other) && cardReadMode == other.cardReadMode
            }

            class Card(
                device: Device,
                readerInfo: ReaderInfo,
                cardReadMode: CardReadMode
            ) : Connected.Processing(device, readerInfo, cardReadMode) {
                override fun equals(other: Any?): Boolean {
                    if (other !is Card)
                        return false

                    return super.equals(other)
                }
            }

            class Pin(
                device: Device,
                readerInfo: ReaderInfo,
                cardReadMode: CardReadMode
            ) : Connected.Processing(device, readerInfo, cardReadMode) {
                override fun equals(other: Any?): Boolean {
                    if (other !is Pin)
                        return false

                    return super.equals(other)
                }
            }

        }

    }

    /**
     * A singleton, so it keeps the default identity equality, which for a single instance acts as
     * value equality.
     */
    object NotConnected : ReaderStatus()
}
