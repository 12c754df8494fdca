/*
 * Holds only the masked card number. The empty companion object lets code attach companion
 * extensions to this type.
 */
package checkout.Readers.callbacks

data class MposEvaluateCardData(val maskedPan: String) {
    companion object
}
