package com.ixvaza.core.analytics.analytics_public.events

import android.os.Bundle

/**
 * An analytics event; its parameters travel in a bundle.
 */
interface Event {
    fun getParamsBundle(): Bundle = Bundle()
}
