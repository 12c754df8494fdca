package o

/**
 * A third party's bank account: its identifier, its alias if it has one, and its bank: a
 * ThirdPartyBankAccount (its deserializer is ThirdPartyBankAccountDeserializer).
 */
typealias AccountDetails = ThirdPartyBankAccount
