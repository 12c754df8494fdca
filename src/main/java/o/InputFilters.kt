/*
 * Returns a new KotlinVersion of 1.9.21 on each create call.
 */
package o

import kotlin.KotlinVersion

internal object InputFilters {
    @JvmStatic
    fun create(): KotlinVersion {
        return KotlinVersion(1, 9, 21)
    }
}
