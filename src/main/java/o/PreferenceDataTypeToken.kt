/*
 * Captures the PreferenceData type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class PreferenceDataTypeToken : TypeToken<PreferenceData>()
