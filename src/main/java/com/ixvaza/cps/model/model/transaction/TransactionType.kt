package com.ixvaza.cps.model.model.transaction

enum class TransactionType {
    Sale,
    Refund,
    Cancel
}
