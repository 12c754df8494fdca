/*
 * Looks up a MoneyFormatter for the held component on every call, passing the class, the stored
 * qualifier and the optional parameters to createTranslationAppearAnimator on the ZG_ result.
 */
package com.ixvaza.payments.receipt.landing.ui.fragments

import android.content.ComponentCallbacks
import o.MoneyFormatter
import org.koin.core.qualifier.Qualifier
import support.ComponentScopes as implDecryptFF3
import support.createTranslationAppearAnimator

class MoneyFormatterInjector(
    private val `$this_viewModelInjector`: ComponentCallbacks,
    private val `$qualifier`: Qualifier?,
    private val `$parameters`: (() -> Any?)?,
) : Function0<Any?> {
    /**
     * Qualifier and parameters may be null and are forwarded unchanged.
     */
    override fun invoke(): MoneyFormatter = implDecryptFF3.ZG_(`$this_viewModelInjector`).createTranslationAppearAnimator(MoneyFormatter::class, `$qualifier`, `$parameters`)
}
