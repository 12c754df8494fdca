/*
 * Captures the Android Location type in a Gson TypeToken.
 */
package o

import android.location.Location
import com.google.gson.reflect.TypeToken

class LocationTypeToken : TypeToken<Location>()
