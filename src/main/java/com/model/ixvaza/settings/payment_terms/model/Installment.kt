/*
 * Holds one installment option of a payment term: its number, commission and name. Gson maps the
 * fields and Parceler wraps the class, and the setters are internal to the module.
 */
package com.model.ixvaza.settings.payment_terms.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
class Installment {

    @SerializedName(value = "number")
    @Expose
    var number: Int = 0
        internal set

    @SerializedName(value = "commission")
    @Expose
    var commission: Double = 0.toDouble()
        internal set

    @SerializedName(value = "name")
    @Expose
    var name: String = ""
        internal set

    constructor(number: Int, commission: Double, name: String) {
        this.number = number
        this.commission = commission
        this.name = name
    }

    /**
     * The no-argument form gives 0, 0.0 and an empty name, matching the field initializers, so
     * Gson and Parceler can create an instance before filling its fields.
     */
    constructor() : this(0, 0.0, "")
}
