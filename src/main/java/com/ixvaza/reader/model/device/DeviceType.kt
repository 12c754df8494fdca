package com.ixvaza.reader.model.device

/** Family of a found device, which tells which reader factory can drive it. */
enum class DeviceType {
    Qpos,
    MagicPos,
    SmartPos,
    TapOnPhone,
    MoreFun,
    Unknown,
}
