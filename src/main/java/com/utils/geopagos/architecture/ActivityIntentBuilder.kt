package com.utils.geopagos.architecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import o.IntentBuilder

/** Builds the intent that starts an activity, with its extras and flags. */
class ActivityIntentBuilder : IntentBuilder {
    private var activityClass: Class<*>? = null
    private var data: Bundle? = null
    private var flags = 0

    fun setClass(activityClass: Class<*>): ActivityIntentBuilder {
        this.activityClass = activityClass
        return this
    }

    fun setData(data: Bundle): ActivityIntentBuilder {
        this.data = data
        return this
    }

    override fun addFlags(vararg flags: Int): IntentBuilder {
        flags.forEach { this.flags = this.flags or it }
        return this
    }

    override fun build(context: Context): Intent {
        val intent = Intent(context, requireNotNull(activityClass) { "No activity class set" })
        data?.let { intent.putExtras(it) }
        intent.addFlags(flags)
        return intent
    }
}
