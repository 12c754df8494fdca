package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.model.model.transaction.CardReadMode

/** How the EMV process in course reads the card: through the chip or contactless. */
data class SmartPosEmvConfig(val mode: CardReadMode)
