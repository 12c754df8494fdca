package com.ixvaza.payments.transaction.model.gateway

/** The kind of terminal the cardholder used, as the gateway names it. */
enum class GwEndUserInterface { CallCenterOperator, MPos, Pos, SmartPos, TicketMachine, Web, WirelessPos }
