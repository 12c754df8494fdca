package o

import java.io.Serializable

/**
 * The merchant's profile settings (CurrencyConfig.profileSettings).
 */
interface ProfileSettings : Serializable
