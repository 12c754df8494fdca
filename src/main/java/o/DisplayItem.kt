package o

import java.io.Serializable

/**
 * The type that DisplayItem*TypeToken hands to Gson.
 */
class DisplayItem : Serializable
