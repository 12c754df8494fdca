/*
 * Models data state as idle, empty, or holding injected data.
 */
package common

sealed class DataState {
    object Idle : DataState()
    object Empty : DataState()
    class Injected(@JvmField val injectDefault: InjectedData) : DataState()
}
