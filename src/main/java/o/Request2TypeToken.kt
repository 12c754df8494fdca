/*
 * Captures the Request2 type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class Request2TypeToken : TypeToken<Request2>()
