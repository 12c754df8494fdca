/*
 * Pairs a fixed name with a DeviceProvider that can be replaced later.
 */
package o

class DeviceProviderInterfaceDefaultImpls(val name: String, var provider: DeviceProvider)
