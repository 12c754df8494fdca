package com.ixvaza.reader.gardazo.model

import com.ixvaza.cps.others.tlv.Tlv

/** Card data the reader hands over when a chip transaction must go online. */
data class GardazoEmvResultData(
    val csn: String?,
    val pan: String?,
    val expirationDate: String?,
    val pinData: GardazoPinData?,
    val epb: String?,
    val cardType: String?,
    val ktype: String?,
    val ksn: String?,
    val npin: String?,
    val amount: String?,
    val tlvs: List<Tlv>,
    val currencyE003: String?,
    val countryE002: String?,
)
