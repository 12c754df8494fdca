/*
 * Gson TypeToken subclass that captures the generic type Environment as a reflectable Type.
 */
package o

import com.ixvaza.network.host.Environment
import com.google.gson.reflect.TypeToken

class EnvironmentTypeToken internal constructor() : TypeToken<Environment>()
