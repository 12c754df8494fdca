package o

/**
 * The settings data that BufferInputProvider.getSettings returns and SettingsDataTypeToken hands to Gson.
 */
class SettingsData
