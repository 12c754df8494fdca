package o

/** The error strings of the discount form fields (null: no error); the edit screen binds them. */
class ItemSummary {
    @JvmField
    var nameError: Int? = null

    @JvmField
    var valueError: Int? = null
}
