/*
 * Supplies the payment options list, which holds only the default option.
 */
package o

object PaymentListProvider {
    fun paymentList() = listOf(PaymentOptions.createDefault())
}
