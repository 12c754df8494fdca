package support

import java.io.Serializable

/** The card reader settings the server sends (CardReaderSettingsDeserializer): the pattern of card BINs accepted for EMV. */
data class CardReaderSettings(val emvAcceptedBinRegex: String?) : Serializable
