/*
 * Captures the ConfigData type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class ConfigDataTypeToken : TypeToken<ConfigData>()
