package o

/** The merchant's kind of account under the name some Kotlin callers use. */
typealias AccountType2 = AccountType
