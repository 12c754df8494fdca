package com.ixvaza.cps.model.model

/** The cardholder's account that a card payment is charged to (EMV account type). */
enum class AccountType {
    DEFAULT,
    SAVINGS,
    CHECKING,
    CREDIT
}
