/*
 * Captures the LabelPair type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class LabelPairTypeToken : TypeToken<LabelPair>()
