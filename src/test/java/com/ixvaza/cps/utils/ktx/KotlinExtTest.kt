package com.ixvaza.cps.utils.ktx

import org.junit.Assert.assertNull
import org.junit.Test

/** getAsTypeOrNull: an object of another type gives null. */
class KotlinExtTest {

    @Test
    fun anObjectOfAnotherTypeGivesNull() {
        val text: String? = (1 as Any).getAsTypeOrNull<String>()
        assertNull(text)
    }
}
