/*
 * Copies each Bundle entry into an insertion-ordered LinkedHashMap; a null key fails at !!.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.os.Bundle

fun Bundle.bundleToMap(): Map<String, Any?> {
    val map: MutableMap<String, Any?> = LinkedHashMap()
    val keys: Set<String?> = keySet()
    for (key in keys) {
        map[key!!] = get(key)
    }
    return map
}
