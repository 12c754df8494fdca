package o

import org.koin.core.module.Module as Pad
import o.TypedValue2 as TypedValue

object PadProvider {
    @JvmStatic
    fun padList(): List<Pad> = listOf(
        PadFactory.makePad(),
        PadLoader.loadPad(),
    )

    @JvmStatic
    fun typedValues(): List<TypedValue> = TypedValueHolder.typedValues
}
