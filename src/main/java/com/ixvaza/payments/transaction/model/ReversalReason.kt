package com.ixvaza.payments.transaction.model

/** Why the transaction is reversed. */
enum class ReversalReason { ChipDecline }
