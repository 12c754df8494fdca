package com.ixvaza.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The copy of a client (clients' edit and detail screens) keeps its names. */
class ClientTest {

    @Test
    fun copyKeepsTheNames() {
        val client = Client().apply { firstName = "Ana"; lastName = "Paz"; fullName = "Ana Paz" }

        val copy = Client(client)

        assertEquals("Ana", copy.firstName)
        assertEquals("Paz", copy.lastName)
        assertEquals("Ana Paz", copy.fullName)
    }
}
