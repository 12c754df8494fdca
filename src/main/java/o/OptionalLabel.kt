/*
 * Serializable holder for a label that may be absent, null by default.
 */
package o

import java.io.Serializable

class OptionalLabel(val label: String? = null) : Serializable
