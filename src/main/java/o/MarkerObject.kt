package o

/** A marker with no state; the installments view model takes it when it logs a choice. */
object MarkerObject
