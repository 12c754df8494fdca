/*
 * Declares an interface for types that expose a Koin container.
 */
package common

import org.koin.core.Koin

interface KoinHolder {
    val koin: Koin
}
