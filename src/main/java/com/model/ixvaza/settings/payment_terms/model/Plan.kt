/*
 * Gson model of a payment plan with an id, a name and a list of installments; every constructor
 * parameter has a default, so Plan() builds an empty instance, as Plan$$Parcelable.read does.
 */
package com.model.ixvaza.settings.payment_terms.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
class Plan (
        id: Int = 0,

        name: String = "",

        installments: ArrayList<Installment> = ArrayList(),


) {
        @SerializedName("id")
        @Expose
        var id: Int = id
                internal set

        @SerializedName("name")
        @Expose
        var name: String = name
                internal set

        @SerializedName("installments")
        @Expose
        var installments: ArrayList<Installment> = installments
                internal set
}
