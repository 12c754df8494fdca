package o

import java.lang.reflect.Type

internal object TypeStrings {
    /** A class prints as its name (an array as its element class's name with one "[]" a dimension), any other type as toString(). */
    fun typeToString(type: Type): String =
        if (type is Class<*>) {
            if (type.isArray) {
                val unwrap = generateSequence(type) { it.componentType }
                unwrap.last().name + "[]".repeat(unwrap.count() - 1)
            } else type.name
        } else type.toString()
}
