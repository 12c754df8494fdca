package o

/** Takes the currencies of the logged-in account (an empty list when the session ends). */
interface ItemListListener {
    fun update(currencies: List<AmountFormatter>)
}
