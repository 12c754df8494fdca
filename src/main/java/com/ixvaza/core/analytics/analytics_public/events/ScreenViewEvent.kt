package com.ixvaza.core.analytics.analytics_public.events

import android.os.Bundle

/**
 * A screen shown to the user: its name and the class that shows it.
 */
class ScreenViewEvent(val screenName: String, val screenClass: String) : Event {

    override fun getParamsBundle(): Bundle = Bundle().apply {
        putString(defaultScreenNameParam, screenName)
        putString(defaultScreenClassParam, screenClass)
    }

    companion object {
        @JvmField
        val defaultScreenNameParam: String = "screen_name"

        @JvmField
        val defaultScreenClassParam: String = "screen_class"
    }
}
