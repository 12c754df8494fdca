/*
 * Takes a KeyBundle and fills the view model's summary from the bundle's title, transaction id and
 * sale fields, with the amount value turned into text, then posts the payment detail.
 */
package o

class SaleDetailsObserver(private val model: SaleViewModel) : Function1<KeyBundle, Unit> {
    override fun invoke(bundle: KeyBundle) {
        SaleViewModel.summaryOf(model).value = SaleSummary(
                bundle.title,
                bundle.transactionId,
                bundle.sale.paymentDetail,
                bundle.sale.installments,
                bundle.sale.amount.currency,
                bundle.sale.amount.value.toString())
        SaleViewModel.paymentDetailOf(model).postValue(bundle.sale.paymentDetail)
    }

}
