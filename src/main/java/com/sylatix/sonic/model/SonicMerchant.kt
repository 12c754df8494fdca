/*
 * Holds a merchant's name, country code, optional city, category codes and id, and carries them
 * between Android components as a Parcelable. Instances are made by the nested builder, which
 * rejects missing required fields and derives an id when none is set, or by the parcel creator.
 * The creator reads fields back in exactly the order writeToParcel writes them.
 */
package com.sylatix.sonic.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * Sonic Merchant object represents the data associated
 * with the merchant.
 * */
data class SonicMerchant private constructor(
    val merchantName: String,
    val countryCode: String,
    val city: String?,
    val merchantCategoryCodes: Array<String>,
    var merchantId: String
) : Parcelable {

    class Builder {

        /**
         * Merchant name, required.
         * */
        var merchantName: String? = null

        /**
         * Merchant country code, required.
         * */
        var countryCode: String? = null

        /**
         * Merchant city. Not passed on to the built merchant.
         * */
        private var city: String? = null

        /**
         * Id of the merchant. When empty it is derived from the
         * merchant name.
         * */
        private var merchantId: String? = null

        /**
         * Merchant category codes, at least one is required.
         * */
        var merchantCategoryCodes: Array<String>? = null

        fun build(): SonicMerchant {

            // The checks run in this order, so when several fields are missing only the merchant
            // name error is reported.
            if (merchantName.isNullOrEmpty()) {
                throw IllegalArgumentException("merchantName must be initialized")
            }

            if (countryCode.isNullOrEmpty()) {
                throw IllegalArgumentException("country must be initialized")
            }

            if (merchantCategoryCodes.isNullOrEmpty()) {
                throw IllegalArgumentException("merchantCategoryCode must be initialized")
            }

            // Strips every character outside ASCII letters and digits, then lowercases, so "Joe's
            // Café 42" becomes "joescaf42". A name with no ASCII letters or digits yields an empty
            // id rather than an error.
            if (merchantId.isNullOrEmpty()) {
                merchantId = merchantName
                    ?.replace("[^A-Za-z0-9]".toRegex(), "")
                    ?.lowercase(Locale.ROOT)
            }

            // The non-null assertions cannot fail here: the checks above reject null name, country
            // and codes, and the id was derived from a non-null name.
            return SonicMerchant(
                merchantName = merchantName!!,
                countryCode = countryCode!!,
                city = null,
                merchantCategoryCodes = merchantCategoryCodes!!,
                merchantId = merchantId!!
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<SonicMerchant> {
        /**
         * Null strings are read back as empty, except city, and a null array as an empty one. A
         * merchant rebuilt from a parcel can therefore hold values the builder would refuse.
         */
        override fun createFromParcel(parcel: Parcel) = SonicMerchant(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.createStringArray() ?: emptyArray(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<SonicMerchant?> =
            arrayOfNulls(size)
    }

    /**
     * The field order here must match createFromParcel, since parcels are read positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(merchantName)
            writeString(countryCode)
            writeString(city)
            writeStringArray(merchantCategoryCodes)
            writeString(merchantId)
        }
    }

    override fun describeContents() = 0
}
