/*
 * Serializable wrapper around a set, created only through its Builder.
 */
package o

import java.io.Serializable

class MethodSet private constructor(private val methods: HashSet<DefiniteLengthInputStream>):
    Serializable {

    class Builder {
        var values = HashSet<DefiniteLengthInputStream>()

        /**
         * Passes the builder's set itself, not a copy.
         */
        fun build() = MethodSet(values)
    }

}
