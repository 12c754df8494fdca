package common

/** JVM type descriptors of classes, as they appear in method signatures. */
internal object TypeDescriptors {

    fun descriptorOf(type: Class<*>): String =
        when {
            type.isArray -> "[" + descriptorOf(type.componentType)
            type == Void.TYPE -> "V"
            type == java.lang.Boolean.TYPE -> "Z"
            type == java.lang.Byte.TYPE -> "B"
            type == java.lang.Character.TYPE -> "C"
            type == java.lang.Short.TYPE -> "S"
            type == java.lang.Integer.TYPE -> "I"
            type == java.lang.Long.TYPE -> "J"
            type == java.lang.Float.TYPE -> "F"
            type == java.lang.Double.TYPE -> "D"
            else -> "L" + type.name.replace('.', '/') + ";"
        }
}
