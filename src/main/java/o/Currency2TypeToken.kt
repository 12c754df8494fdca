/*
 * Captures the Currency2 type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class Currency2TypeToken : TypeToken<Currency2>()
