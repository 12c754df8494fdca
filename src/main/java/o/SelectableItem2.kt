package o

/** Direction of an account movement: money in (Credit) or money out (Debit). */
enum class SelectableItem2 {
    Debit,
    Credit
}
