package com.ixvaza.terms_and_conditions.navigation

import android.content.Context
import android.content.Intent
import com.ixvaza.terms_and_conditions.TermsAndConditionsNavigation
import com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsActivity
import o.IntentBuilder

internal class ToTermsAndConditionsNavigation : TermsAndConditionsNavigation {
    override fun getTermsAndConditionsIntent(): IntentBuilder = object : IntentBuilder {
        private val flags = mutableListOf<Int>()

        override fun build(context: Context): Intent =
            Intent(context, TermsAndConditionsActivity::class.java).also { intent -> flags.forEach { intent.addFlags(it) } }

        override fun addFlags(vararg flags: Int): IntentBuilder = apply { this.flags.addAll(flags.toList()) }
    }
}
