package o

import java.io.Serializable

/**
 * Pairs a tracked package with the form items (its tracking steps) listed under it; the tracking
 * screen's binding reads the package as the field trackingPackage.
 */
data class FormSection(@JvmField val trackingPackage: TrackingPackage,
                       val items: List<FormItem>) : Serializable
