/*
 * Captures the SettingsData type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class SettingsDataTypeToken : TypeToken<SettingsData>()
