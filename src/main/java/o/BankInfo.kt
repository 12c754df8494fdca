package o

/** A third party's bank, by its name: a ThirdPartyBank. */
typealias BankInfo = ThirdPartyBank
