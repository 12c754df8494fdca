package o

import java.io.Serializable

/**
 * The type that ConfigData*TypeToken hands to Gson.
 */
class ConfigData : Serializable
