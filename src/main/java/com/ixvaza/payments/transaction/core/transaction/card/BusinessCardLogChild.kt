package com.ixvaza.payments.transaction.core.transaction.card

/** The log entry for the transaction and device that BusinessCardLogAction hands over (BusinessCardLogWriter). */
internal typealias BusinessCardLogChild = BusinessCardLogWriter
