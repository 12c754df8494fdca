package o

import java.lang.reflect.Type

/** A reflected type that prints its own name. */
interface NamedType : Type

/** The name a type prints under: a class by its name (arrays as `Name[]`), any other type by toString. */
internal fun describeType(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) generateSequence(type) { it.componentType }.let { "${it.last().name}${"[]".repeat(it.count() - 1)}" }
        else type.name
    } else type.toString()
