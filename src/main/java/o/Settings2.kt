package o

/**
 * The settings that SettingsProvider.getSettings returns.
 */
class Settings2
