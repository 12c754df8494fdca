package o

/** The merchant's kind of account. */
enum class AccountType {
    OCCASIONAL,
    COMPANY,
    PROFESSIONAL
}
