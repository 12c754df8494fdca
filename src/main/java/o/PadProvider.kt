/*
 * Supplies the Koin modules built by PadFactory and PadLoader, plus the typed values from
 * TypedValueHolder.
 */
package o

import org.koin.core.module.Module
import o.TypedValue2 as TypedValue

object PadProvider {
    @JvmStatic
    fun padList(): List<Module> = listOf(
        PadFactory.makePad(),
        PadLoader.loadPad(),
    )

    @JvmStatic
    fun typedValues(): List<TypedValue> = TypedValueHolder.typedValues
}
