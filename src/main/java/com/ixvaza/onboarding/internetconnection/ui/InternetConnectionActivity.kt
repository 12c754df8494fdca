/*
 * Hosts the internet-connection onboarding screen. It inflates its layout through view binding and
 * offers a companion factory that builds an intent builder aimed at this class. Other modules can
 * then launch the screen without referencing the activity type.
 */
package com.ixvaza.onboarding.internetconnection.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.onboarding.internetconnection.databinding.InternetConnectionActivityBinding
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

class InternetConnectionActivity: AppCompatActivity() {

    /**
     * This is assigned in onCreate, and because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: InternetConnectionActivityBinding

    companion object{
        /**
         * Creates a new builder on every call, already set to this activity class.
         */
        fun getIntentBuilder(): IntentBuilder{
            val intentBuilder = ActivityIntentBuilder()
            intentBuilder.setClass(InternetConnectionActivity::class.java)
            return intentBuilder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InternetConnectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Because super is not called, the default back handling never runs, so the back key does not
     * leave this screen.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

}
