package o

/** The kind of card reader of a device, as the reader screens show it. */
enum class DeviceProvider {
    Qpos,
    Unknown,
    MagicPos,
    SmartPos,
    TapOnPhone,
    MoreFun
}
