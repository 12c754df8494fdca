package com.ixvaza.taponphone.koin

import android.content.Context
import android.content.Intent
import com.ixvaza.featuretaponphonepublic.TapOnPhoneNavigation
import com.model.ixvaza.checkout.OperationRequest
import o.IntentBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Stand-in for the Tap-on-Phone feature, whose implementation (the phone's NFC payment SDK) is not
 * part of this build: it binds the navigation that the sale and refund flows inject. Like the
 * payments' ToTransactionWithTopStubNavigation, its intent opens no screen.
 */
object TapOnPhoneModulesProvider {
    val modules: List<Module>
        get() = listOf(module {
            factory<TapOnPhoneNavigation> { TapOnPhoneStubNavigation() }
        })

    /** The stand-in reads no server data, so it adds no deserializers. */
    val deserializers: List<Nothing>
        get() = emptyList()
}

private class TapOnPhoneStubNavigation : TapOnPhoneNavigation {
    override fun getTapOnPhoneIntent(operationRequest: OperationRequest): IntentBuilder = EmptyIntentBuilder()
}

private class EmptyIntentBuilder : IntentBuilder {
    private var flags = 0

    override fun build(context: Context): Intent = Intent().addFlags(flags)

    override fun addFlags(vararg flags: Int): IntentBuilder {
        flags.forEach { this.flags = this.flags or it }
        return this
    }
}
