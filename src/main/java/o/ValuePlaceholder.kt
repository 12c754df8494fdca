/*
 * Placeholder subtype holding an optional string value, null by default, exposed to Java as a
 * field.
 */
package o

class ValuePlaceholder(
    @JvmField val value: String? = null
) : Placeholder()
