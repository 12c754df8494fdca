package com.ixvaza.platformservices.gms.location

/**
 * A singleton no-argument handler; invoking it returns Unit and changes no state.
 */
internal object NoOpCallback : () -> Unit {

    override fun invoke() {
        notifyListener()
    }

    fun notifyListener() = Unit

}
