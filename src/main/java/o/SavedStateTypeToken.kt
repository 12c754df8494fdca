/*
 * Captures the SavedState type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class SavedStateTypeToken : TypeToken<SavedState>()
