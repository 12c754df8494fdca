package o

import java.io.Serializable

/**
 * CurrencyConfig.scheduleImpl: the name the home drawer shows over the account name when it is not
 * empty (displayName), and the label ScheduleNameNormalizer turns into a key.
 */
class PrivilegeStringItemBindingImpl : Serializable {
    @JvmField var displayName: String = ""
    @JvmField var label: String = ""
}
