package com.ixvaza.payments.transaction.model.gateway

/** The reader model as the payment gateway names it. */
enum class GwReaderType { Phone, QposBt, QposMini, QposCute, MagicPos, SelderixSmartPos }
