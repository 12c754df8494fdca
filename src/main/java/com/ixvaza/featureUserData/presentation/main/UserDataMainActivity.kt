/*
 * Hosts the user-data flow in one activity whose layout holds a navigation host fragment, and on a
 * fresh start inflates the user-data navigation graph into that host's controller. Callers get the
 * launching intent from the companion builder instead of building one themselves.
 */
package com.ixvaza.featureUserData.presentation.main

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.featureUserData.R
import com.ixvaza.featureUserData.databinding.UserDataSingleFragmentActivityBinding
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

internal class UserDataMainActivity : AppCompatActivity() {

    private lateinit var binding: UserDataSingleFragmentActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.user_data_single_fragment_activity)

        when {
            // Runs only on first creation: after recreation the NavHostFragment restores its own
            // graph and back stack, and setting the graph again would reset navigation to the
            // start destination.
            savedInstanceState == null -> {
                ((supportFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment).navController).let { navController ->
                    val inflater = navController.navInflater
                    val graph = inflater.inflate(R.navigation.user_data_graph)
                    navController.graph = graph
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * Targets this activity and passes an empty Bundle to setData.
         */
        fun getIntentBuilder(): IntentBuilder = ActivityIntentBuilder().apply {
            setClass(UserDataMainActivity::class.java)
            setData(Bundle())
        }
    }

}
