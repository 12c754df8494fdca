/*
 * Hosts the profile UI: the companion factory returns an intent builder aimed at this activity,
 * and onCreate inflates the view-binding layout as its content.
 */
package com.ixvaza.profile.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.profile.databinding.ProfileActivityBinding
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

class ProfileActivity: AppCompatActivity() {

    companion object {
        /**
         * Builds a fresh ActivityIntentBuilder on each call, so callers never share one instance.
         */
        fun getIntentBuilder(): IntentBuilder {
            val intentBuilder = ActivityIntentBuilder()
            intentBuilder.setClass(ProfileActivity::class.java)
            return intentBuilder
        }
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProfileActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
