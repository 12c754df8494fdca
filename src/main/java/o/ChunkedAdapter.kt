package o

/** A checkout piece that gives the summary its rows (CheckoutTotal's total line). */
interface ChunkedAdapter
