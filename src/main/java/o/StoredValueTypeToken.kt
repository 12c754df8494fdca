/*
 * Captures the StoredValue type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class StoredValueTypeToken : TypeToken<StoredValue>()
