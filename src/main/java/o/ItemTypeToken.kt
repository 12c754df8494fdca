/*
 * Captures the StaffData type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class ItemTypeToken : TypeToken<StaffData>()
