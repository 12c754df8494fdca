package o

/** The change-password option of the settings screen; off by default. */
class PasswordSettings(
    @JvmField val enabled: Boolean = false,
    @JvmField val placement: SettingsMode = SettingsMode.InView,
    @JvmField val confirmBeforeReset: Boolean = false,
    @JvmField val noticeMode: PasswordChangeMode = PasswordChangeMode.Dialog
)
