package o

import java.io.Serializable

class TaxSettings(
    val primaryRules: List<BaseRule>,
    val secondaryRules: List<BaseRule>,
    val enabled: Boolean,
    val extraRules: List<BaseRule>) : Serializable {
    // Read by the custom amount screen and its taxes dialog, available/rules by the product form; filled by name.
    @JvmField var available: MutableList<BaseRule> = arrayListOf()
    @JvmField var included: List<BaseRule> = emptyList()
    @JvmField var editable: List<BaseRule> = emptyList()
    @JvmField var locked: Boolean = false
    @JvmField var decodeKey: ArrayList<BaseRule> = arrayListOf()
    @JvmField var rules: List<BaseRule> = emptyList()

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
