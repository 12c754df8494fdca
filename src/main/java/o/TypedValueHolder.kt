package o

/** The chat web view feature's Gson adapters: the tree holds no type of that feature to read, so there are none. */
object TypedValueHolder {
    @JvmStatic
    val typedValues: List<TypedValue2> = emptyList()
}
