package common

/** Whether a reader has an update to install, and whether it may wait (flexible) or not (immediate). */
enum class UpdateAvailability {
    NOT_AVAILABLE,
    FLEXIBLE,
    FLEXIBLE_NOT_AVAILABLE,
    IMMEDIATE,
    IMMEDIATE_NOT_AVAILABLE,
}
