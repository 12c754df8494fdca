package o

/**
 * What the settings screen of this build offers (MaterialSettingsFragment reads it); every option is
 * off unless the app configuration turns it on.
 */
class SettingsConfiguration(
    @JvmField val menu: SettingsMenu = SettingsMenu(),
    @JvmField val menuEnabled: Boolean = false,
    @JvmField val passwordSettings: PasswordSettings = PasswordSettings(),
    @JvmField val profileEnabled: Boolean = false,
    @JvmField val readerActivationEnabled: Boolean = false,
    @JvmField val electronicBillEnabled: Boolean = false,
    @JvmField val automaticCashoutEnabled: Boolean = false,
    @JvmField val logoutPlacement: SettingsMode = SettingsMode.InView
)
