/*
 * Translates each reader-side DeviceType into the DeviceProvider entry with the same name, one to
 * one, through a single static method.
 */
package o

import com.ixvaza.reader.model.device.DeviceType

object DeviceTypeMapper {
    @JvmStatic
    fun toProvider(type: DeviceType): DeviceProvider {
        // The when has no else branch, so adding a DeviceType value fails to compile until it is
        // mapped here.
        return when(type){
            DeviceType.Qpos -> DeviceProvider.Qpos
            DeviceType.Unknown -> DeviceProvider.Unknown
            DeviceType.MagicPos -> DeviceProvider.MagicPos
            DeviceType.SmartPos -> DeviceProvider.SmartPos
            DeviceType.TapOnPhone -> DeviceProvider.TapOnPhone
            DeviceType.MoreFun -> DeviceProvider.MoreFun
        }
    }
}
