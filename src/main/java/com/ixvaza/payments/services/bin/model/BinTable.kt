/*
 * Gson maps the JSON keys bin and limit onto a string and a BigDecimal.
 */
package com.ixvaza.payments.services.bin.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BinTable(
    @SerializedName("bin")
    val bin: String,
    @SerializedName("limit")
    val limit: BigDecimal
)
