/*
 * Captures the KeyedEntry type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class KeyedEntryTypeToken : TypeToken<KeyedEntry>()
