/*
 * Captures the StatusData type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class StatusDataTypeToken : TypeToken<StatusData>()
