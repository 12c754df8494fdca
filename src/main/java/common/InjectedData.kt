package common

/**
 * The data that a [DataState.Injected] carries.
 */
class InjectedData
