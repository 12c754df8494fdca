/*
 * Pairs a value with its reflective Type, plus Gson TypeToken subclasses for Any.
 */
package o

import com.google.gson.reflect.TypeToken

class TypedPayload(val type: java.lang.reflect.Type, val value: Any) {
    companion object {
        class ValueTypeToken : TypeToken<Any>()
        class AnyTypeToken : TypeToken<Any>()
    }
}
