/*
 * Abstract sampler whose no-argument call uses depth 32. The companion Fixed forwards both calls
 * to a platform-supplied default sampler.
 */
package o

import java.io.Serializable

abstract class Sampler {
    open fun sample(): Int {
        return sample(32)
    }

    abstract fun sample(maxDepth: Int): Int

    companion object Fixed : Sampler(), Serializable {
        private val DefaultSampler: Sampler = SamplerPlatform.implementation.defaultSampler()

        // Serialized as a stand-in that resolves back to this singleton.
        private fun writeReplace(): Any {
            return SerialHolder
        }

        override fun sample(maxDepth: Int): Int {
            return DefaultSampler.sample(maxDepth)
        }

        /**
         * Forwards directly, so the default sampler's own no-argument behaviour applies instead of
         * the fixed depth of 32.
         */
        override fun sample(): Int {
            return DefaultSampler.sample()
        }

        private object SerialHolder : Serializable {
            private const val serialVersionUID: Long = 0L

            /**
             * Returns the companion so that deserialization yields the existing singleton rather
             * than a copy.
             */
            private fun readResolve(): Any {
                return Fixed
            }
        }
    }
}
