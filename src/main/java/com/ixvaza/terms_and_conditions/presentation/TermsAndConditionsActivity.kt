package com.ixvaza.terms_and_conditions.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.terms_and_conditions.R
import com.ixvaza.terms_and_conditions.databinding.ActivityTermsAndConditionsBinding

/**
 * Hosts the terms and conditions: the summary to accept, and the full text in a web view.
 */
class TermsAndConditionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.terms_and_conditions_navigation)
            supportFragmentManager.beginTransaction()
                .replace(binding.flContainer.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}
