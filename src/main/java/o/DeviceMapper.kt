package o

import com.ixvaza.reader.model.device.Device

object DeviceMapper {
    @JvmStatic
    fun toProvider(device: Device): ProviderDevice {
        // The name is copied as is; only the type goes through a mapping.
        return ProviderDevice(device.name, DeviceTypeMapper.toProvider(device.type))
    }
}
