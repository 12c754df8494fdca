package o

import java.io.Serializable

/**
 * An entry of a MethodSet.
 */
interface DefiniteLengthInputStream : Serializable
