package o

object PadProvider {
    @JvmStatic
    fun padList(): List<Pad> = listOf(
        PadFactory.makePad(),
        PadLoader.loadPad(),
    )

    @JvmStatic
    fun typedValues(): List<TypedValue> = TypedValueHolder.typedValues
}
