package com.ixvaza.cashout.automatic.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.R
import o.IntentBuilder

/**
 * Hosts the automatic cash-out flow: the information screen, then its activation.
 */
class AutomaticCashOutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = R.id.auto_cashout_nav_host }
        setContentView(container)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.auto_cashout_navigation)
            supportFragmentManager.beginTransaction()
                .replace(container.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    companion object {
        val intentBuilder: IntentBuilder
            get() = Builder()
    }

    private class Builder : IntentBuilder {
        private val flags = mutableListOf<Int>()

        override fun build(context: Context): Intent =
            Intent(context, AutomaticCashOutActivity::class.java).also { intent ->
                flags.forEach { intent.addFlags(it) }
            }

        override fun addFlags(vararg flags: Int): IntentBuilder = apply { this.flags.addAll(flags.toList()) }
    }
}
