package o

import java.io.Serializable

/**
 * The type that CachedObject*TypeToken hands to Gson.
 */
class CachedObject : Serializable
