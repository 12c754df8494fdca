package o

/** Told when a load chain of the inventory fails for good (InventoryStateManager). */
interface ResultListener {
    fun onError(error: ErrorInfo2)
}
