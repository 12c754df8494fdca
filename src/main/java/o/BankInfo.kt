package o

/** A third party's bank, by its name: the first commit's ThirdPartyBank. */
typealias BankInfo = ThirdPartyBank
