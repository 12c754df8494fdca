package o

/** The Gson type-adapter entry of the network client, under the name its callers use. */
typealias TypedValue2 = com.ixvaza.cps.utils.api.GsonAdapterApplier
