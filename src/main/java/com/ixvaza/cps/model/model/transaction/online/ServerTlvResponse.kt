package com.ixvaza.cps.model.model.transaction.online

/** What the server answered to an online authorisation: the TLV data for the card and the response code. */
data class ServerTlvResponse(val tlv: String, val responseType: String)
