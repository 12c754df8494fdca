/*
 * Captures the CachedObject type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class CachedObjectTypeToken : TypeToken<CachedObject>()
