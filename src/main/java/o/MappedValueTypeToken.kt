/*
 * Captures the MappedValue type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class MappedValueTypeToken : TypeToken<MappedValue>()
