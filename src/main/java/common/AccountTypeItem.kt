package common

import o.AccountType

/** The account type a settings screen shows (its name, description and image come from [type]). */
class AccountTypeItem(val type: AccountType)
