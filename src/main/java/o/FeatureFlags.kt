/*
 * Three mutable Serializable booleans; only the no-argument constructor is public, leaving all
 * three false.
 */
package o

import java.io.Serializable

data class FeatureFlags private constructor(
    var first: Boolean = false,
    var second: Boolean = false,
    var third: Boolean = false
) : Serializable {
    constructor() : this(first = false)
}
