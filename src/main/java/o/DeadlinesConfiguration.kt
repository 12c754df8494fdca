package o

import java.io.Serializable

/** Whether the deadlines feature is on. */
class DeadlinesConfiguration(@JvmField val enabled: Boolean = false) : Serializable
