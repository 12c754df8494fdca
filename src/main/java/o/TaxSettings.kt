package o

import java.io.Serializable

class TaxSettings(
    val primaryRules: List<BaseRule>,
    val secondaryRules: List<BaseRule>,
    val enabled: Boolean,
    val extraRules: List<BaseRule>) : Serializable {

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
