package common

/**
 * Implementers expose a KoinInstance through koin.
 */
interface KoinHolder {
    val koin: KoinInstance
}
