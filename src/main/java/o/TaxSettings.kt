package o

import java.io.Serializable

class TaxSettings(
    val primaryRules: List<BaseRule>,
    val secondaryRules: List<BaseRule>,
    val enabled: Boolean,
    val extraRules: List<BaseRule>) : Serializable {
    // The readers' names for the four values: the fixed rules that apply by themselves (numpad "incluido", the product
    // form's fixed taxes), the rules the user enters (taxes dialog, product form rows), the several-fixed flag (hides the
    // numpad's button, as the sale then lists a row per tax).
    @JvmField val available: List<BaseRule> = secondaryRules
    @JvmField val included: List<BaseRule> = primaryRules
    @JvmField val editable: List<BaseRule> = secondaryRules
    @JvmField val locked: Boolean = enabled
    @JvmField val decodeKey: List<BaseRule> = secondaryRules
    @JvmField val rules: List<BaseRule> = primaryRules

    /**
     * No-arg form: all three rule lists are EmptyListHolder.instance and enabled is false.
     */
    constructor() : this(
        EmptyListHolder.instance as List<BaseRule>, 
        EmptyListHolder.instance as List<BaseRule>, 
        false, 
        EmptyListHolder.instance as List<BaseRule>) {
    }
}
