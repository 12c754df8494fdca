package com.ixvaza.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The client edit screen: the copy of a client keeps its names, and a new client differs from none. */
class ClientTest {

    @Test
    fun copyKeepsTheNames() {
        val client = Client().apply { firstName = "Ana"; lastName = "Paz"; fullName = "Ana Paz" }

        val copy = Client(client)

        assertEquals("Ana", copy.firstName)
        assertEquals("Paz", copy.lastName)
        assertEquals("Ana Paz", copy.fullName)
    }

    @Test
    fun aNewClientIsNotEqualToNoClient() {
        // As MaterialEditClientFragment saves a new client: there is no existing client to compare with.
        val client = Client().apply { fullName = "Ana Paz"; email = "ana@example.com" }

        assertFalse(client.isEqualTo(null))
    }
}
