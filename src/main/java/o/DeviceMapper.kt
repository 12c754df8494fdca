/*
 * Converts a Device into a DeviceProviderInterfaceDefaultImpls, keeping its name and translating
 * its type.
 */
package o

import com.ixvaza.reader.model.device.Device

object DeviceMapper {
    @JvmStatic
    fun Device.map(): DeviceProviderInterfaceDefaultImpls {
        return DeviceProviderInterfaceDefaultImpls(name, DeviceTypeMapper.toProvider(type))
    }
}
