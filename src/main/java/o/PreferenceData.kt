package o

/**
 * The preference data whose type PreferenceDataTypeToken hands to Gson.
 */
class PreferenceData
