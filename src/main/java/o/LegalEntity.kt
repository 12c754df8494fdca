package o

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LegalEntity: Serializable {
    @SerializedName("ivaTaxCondition")
    var ivaTaxCondition: TaxCondition? = null

    @SerializedName("legalName")
    var legalName: String? = null

    @SerializedName("legalNumber")
    var legalNumber: String? = null

    /**
     * Formats the legal number as XX-XXXXXXXX-X when it is longer than four characters,
     * otherwise returns it unchanged.
     */
    fun formatLegalNumber(): String? {
        // Null or short numbers fall through unchanged.
        var termalPrinterWidthFormat = legalNumber

        legalNumber?.let {
            if (it.length > 4) {
                // For "20123456789" this yields "20-12345678-9"; the middle part takes every
                // character between the first two and the last.
                termalPrinterWidthFormat = "${it.substring(0, 2)}-${it.substring(2, it.length - 1)}-${it.substring(it.length - 1)}"
            }
        }

        return termalPrinterWidthFormat
    }

}
