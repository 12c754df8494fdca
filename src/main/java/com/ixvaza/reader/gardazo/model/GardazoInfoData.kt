package com.ixvaza.reader.gardazo.model

/** What the reader reports about itself. */
data class GardazoInfoData(
    val csn: String?,
    val mposId: String?,
    val bootloaderVersion: String?,
    val mposPrivateKeyId: Boolean,
    val version: Int?,
    val mposPrivateKeyVersion: Boolean?,
)
