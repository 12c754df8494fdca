/*
 * Captures the Payload type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class PayloadTypeToken : TypeToken<Payload>()
