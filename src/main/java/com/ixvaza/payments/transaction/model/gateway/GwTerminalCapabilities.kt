/*
 * Describes what a payment terminal can do (authentication, card capture, PIN length, output and
 * card reading) as nullable fields that are either passed in directly or derived from a
 * GwReaderType. The secondary constructor gets each part from a private companion function. Each
 * of these is an exhaustive when over the reader type, so the result depends only on that type.
 * The nested Output, Authentication and Reading classes group the flags, and as data classes two
 * instances built for the same reader type compare equal.
 */
package com.ixvaza.payments.transaction.model.gateway

/**
 * Every field is nullable, so a capability can be left unknown rather than forced to false.
 */
data class GwTerminalCapabilities constructor(
    val authentication: Authentication?,
    val cardCaptureCapable: Boolean?,
    val maxPinLength: Int?,
    val outputCapabilities: Output?,
    val readingCapabilities: Reading?
) {

    /**
     * Builds capabilities from a reader type alone. Other authentication, signature analysis and
     * card capture are always false and maxPinLength stays null, while the display, printing and
     * reading flags come from the lookups below; for example, QposBt gives no display, no
     * printing, and chip plus swipe reading only.
     */
    constructor(readerType: GwReaderType) : this(
        authentication = Authentication(
            otherAuthenticationCapable = false,
            pinEntryCapable = isCardCaptureCapable(readerType = readerType),
            signatureAnalysisCapable = false
        ),
        cardCaptureCapable = false,
        maxPinLength = null,
        outputCapabilities = outputFor(readerType = readerType),
        readingCapabilities = readingFor(readerType = readerType)
    )

    companion object {
        // With no else branch this when must cover every GwReaderType, so adding a reader type
        // stops compilation until it gets a branch here and in both lookups below.
        private fun isCardCaptureCapable(readerType: GwReaderType): Boolean {
            return when (readerType) {
                GwReaderType.QposCute -> true
                GwReaderType.QposBt -> false
                GwReaderType.QposMini -> true
                GwReaderType.MagicPos -> false
                GwReaderType.Phone -> true
                GwReaderType.SelderixSmartPos -> true
            }
        }

        // Only SelderixSmartPos reports printing, and QposBt and MagicPos report no display; every
        // branch returns a new non-null Output.
        private fun outputFor(readerType: GwReaderType): Output? {
            return when (readerType) {
                GwReaderType.QposCute -> Output(
                    displayCapable = true,
                    printCapable = false
                )
                GwReaderType.QposBt -> Output(
                    displayCapable = false,
                    printCapable = false
                )
                GwReaderType.QposMini -> Output(
                    displayCapable = true,
                    printCapable = false
                )
                GwReaderType.MagicPos -> Output(
                    displayCapable = false,
                    printCapable = false
                )
                GwReaderType.Phone -> Output(
                    displayCapable = true,
                    printCapable = false
                )
                GwReaderType.SelderixSmartPos -> Output(
                    displayCapable = true,
                    printCapable = true
                )
            }
        }

        // ocrCapable is false for every reader type, Phone reads contactless chip only, and
        // contactless magnetic stripe is true only for MagicPos and SelderixSmartPos.
        private fun readingFor(readerType: GwReaderType): Reading? {
            return when (readerType) {
                GwReaderType.QposCute -> Reading(
                    chipCapable = true,
                    contactlessChipCapable = true,
                    contactlessMagneticStripeCapable = false,
                    keyedCapable = true,
                    ocrCapable = false,
                    swipeCapable = true
                )
                GwReaderType.QposBt -> Reading(
                    chipCapable = true,
                    contactlessChipCapable = false,
                    contactlessMagneticStripeCapable = false,
                    keyedCapable = false,
                    ocrCapable = false,
                    swipeCapable = true
                )
                GwReaderType.QposMini -> Reading(
                    chipCapable = true,
                    contactlessChipCapable = true,
                    contactlessMagneticStripeCapable = false,
                    keyedCapable = true,
                    ocrCapable = false,
                    swipeCapable = true
                )
                GwReaderType.MagicPos -> Reading(
                    chipCapable = true,
                    contactlessChipCapable = true,
                    contactlessMagneticStripeCapable = true,
                    keyedCapable = false,
                    ocrCapable = false,
                    swipeCapable = true
                )
                GwReaderType.Phone -> Reading(
                    chipCapable = false,
                    contactlessChipCapable = true,
                    contactlessMagneticStripeCapable = false,
                    keyedCapable = false,
                    ocrCapable = false,
                    swipeCapable = false
                )
                GwReaderType.SelderixSmartPos -> Reading(
                    chipCapable = true,
                    contactlessChipCapable = true,
                    contactlessMagneticStripeCapable = true,
                    keyedCapable = true,
                    ocrCapable = false,
                    swipeCapable = true
                )
            }
        }
    }

    /**
     * Groups the terminal's display and print abilities; null means the ability is not stated.
     */
    data class Output(
        val displayCapable: Boolean?,
        val printCapable: Boolean?
    )

    /**
     * PIN entry, signature analysis and other methods are kept apart so each can be reported as
     * unknown on its own.
     */
    data class Authentication(
        val otherAuthenticationCapable: Boolean?,
        val pinEntryCapable: Boolean?,
        val signatureAnalysisCapable: Boolean?
    )

    /**
     * Each flag is nullable, so a Reading passed to the primary constructor may leave a method
     * unknown, while the reader-type constructor always sets all six.
     */
    data class Reading(
        val chipCapable: Boolean?,
        val contactlessChipCapable: Boolean?,
        val contactlessMagneticStripeCapable: Boolean?,
        val keyedCapable: Boolean?,
        val ocrCapable: Boolean?,
        val swipeCapable: Boolean?
    )
}
