package com.ixvaza.reader.gardazo.model

import com.ixvaza.cps.others.tlv.Tlv

/** Card data of a contactless tap. */
data class GardazoNfcResult(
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
    val currencyE003: String?,
    val tlvs: List<Tlv>?,
    val countryE002: String?,
)
