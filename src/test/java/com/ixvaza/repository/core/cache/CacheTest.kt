package com.ixvaza.repository.core.cache

import com.ixvaza.repository.core.cache.policy.PolicyExpirationTime
import com.ixvaza.repository.core.cache.policy.PolicyInvalid
import org.junit.Assert.assertEquals
import org.junit.Test

/** The repositories' cache: an item is served while its policy holds, served stale when expiry isn't enforced, and dropped otherwise. */
class CacheTest {
    private var now = 1_000L
    private val cache = Cache()
    private val key = CacheKey<String>(String::class.java, "settings")

    private fun read(): String {
        var seen = ""
        cache.get(key, object : Cache.Callback<String> {
            override fun onValidItem(data: String) { seen = "valid $data" }
            override fun onValidExpiredItem(data: String) { seen = "stale $data" }
            override fun onInvalidItem() { seen = "missing" }
        })
        return seen
    }

    @Test
    fun anItemIsServedUntilItExpiresAndThenDropped() {
        cache.put(key, "on", PolicyExpirationTime(2_000, clock = { now }))
        assertEquals("valid on", read())

        now = 2_001
        assertEquals("missing", read())
        now = 1_000
        assertEquals("missing", read())
    }

    @Test
    fun anExpiredItemIsServedStaleOnlyWhenExpiryIsNotEnforced() {
        cache.put(key, "on", PolicyExpirationTime(2_000, useExpiration = false, clock = { now }))
        now = 3_000
        assertEquals("stale on", read())

        cache.put(key, "off", PolicyInvalid())
        assertEquals("missing", read())
    }
}
