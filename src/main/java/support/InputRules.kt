package support

/**
 * The phone number rules of the receipt's WhatsApp sharing (ReceiptSharingConfiguration.settings.phonePrefix):
 * the country's dial code put before the typed number, and the lengths the typed number may have
 * (PhoneInputForm accepts a length from min to max and caps the field at max).
 */
class InputRules(
    val dialCode: String,
    val lengthRange: LengthRange
) {
    class LengthRange(val min: Int, val max: Int)
}
