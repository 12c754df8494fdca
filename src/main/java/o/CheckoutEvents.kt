package o

/** Events of the checkout summary. */
interface CheckoutEvents {

    /** Told when the checkout's amounts changed, so the summary is drawn again. */
    interface Listener {
        fun notifyChanged()
    }
}
