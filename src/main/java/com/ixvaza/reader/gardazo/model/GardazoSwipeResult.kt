package com.ixvaza.reader.gardazo.model

/** Data of a swiped magnetic card. */
data class GardazoSwipeResult(
    val ksn: String?,
    val pan: String?,
    val expirationDate: String?,
    val pinData: GardazoPinData?,
    val serviceCode: String?,
    val endTime: String?,
    val track2Eqv: String?,
    val encTrack: String?,
)
