package o

import java.io.Serializable

/** A VAT (IVA) tax condition: its id goes into TaxProfileRequest, its name is shown. */
data class TaxCondition(@JvmField val id: Int, @JvmField val name: String?) : Serializable
