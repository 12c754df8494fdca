package com.ixvaza.featureReaderConfig.repository

import android.app.Application
import com.ixvaza.featureReaderConfig.api.ReaderUpdateApiInterface
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import kotlinx.coroutines.runBlocking
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.services

/**
 * Reader update: the readers with a pending configuration are asked of v2/readers by update type; a refusal keeps
 * the server's message (a listing's body needs the hidden-key deserializers, so only the refusal is tested).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderUpdateRepositoryApiTest {

    @Test
    fun aRefusedListingKeepsTheServersMessage() = runBlocking {
        val requests = mutableListOf<String>()
        val backend = backend(422, """{"access":"The reader list is not available"}""", requests) { it.url.run { "$encodedPath?$query" } }
        val generator = services(backend)

        val readers = ReaderUpdateRepositoryApi(generator.createService(ReaderUpdateApiInterface::class.java))
            .getReadersConfiguration(ReaderConfigurationUpdate.Type.FLEXIBLE)

        assertEquals(listOf("/v2/readers?configurationStatus=FLEXIBLE"), requests)
        assertEquals(TextTriple("The reader list is not available"), (readers as RepositoryResponse.Error.Request).error)
    }
}
