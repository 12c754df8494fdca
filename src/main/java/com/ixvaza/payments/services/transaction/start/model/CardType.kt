package com.ixvaza.payments.services.transaction.start.model

/** Credit or debit, as the transaction start answers it. */
enum class CardType { CREDIT, DEBIT }
