package o

import java.lang.reflect.Type

internal object TypeStrings {
    /** The name a type prints under ([describeType]). */
    fun typeToString(type: Type): String = describeType(type)
}
