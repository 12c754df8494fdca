package com.ixvaza.featureReaderConfig.service

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate.ReaderStatus
import com.model.ixvaza.model.reader.ReaderVersionNumber
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult
import o.OperationResult2
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Reader update (job 17): before the reader is configured, the server's record of it is marked as in progress; a refused session is expired. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ReaderUpdateFeatureServiceTest {

    @Test
    fun theReaderIsMarkedInProgressAndARefusedSessionIsExpired() {
        val seen = mutableListOf<Any?>()
        val replies = ArrayDeque(listOf<RepositoryResponse<TextTriple, Unit>>(RepositoryResponse.Success(Unit), RepositoryResponse.Error.Authentication()))
        val repository = double<ReaderUpdateRepository> { name, args ->
            if (name != "updateReaderUpdateState") throw UnsupportedOperationException(name)
            seen += args[0]
            replies.removeFirst()
        }
        val service = ReaderUpdateFeatureService(double<AuthService> { name, _ -> seen += name; null }, repository,
            CoroutineScope(Dispatchers.Unconfined))
        val update = ReaderConfigurationUpdate("SN-1", ReaderVersionNumber("2.1"), ReaderStatus.FACTORYSETTINGS, "T-9", ReaderVersionNumber("5.0"))
        fun <T> LiveData<T>.outcome() = also { it.observeForever {} }.also { shadowOf(Looper.getMainLooper()).idle() }.value

        assertEquals(Unit, (service.setReaderUpdateProcessing(update).outcome() as OperationResult2.Success).value)
        assertEquals(listOf<Any?>(update.copy(status = ReaderStatus.PROCESSING)), seen)

        val refused = service.setReaderUpdateProcessing(update).outcome() as OperationResult2.Error
        assertEquals(IOFailureReason.Authentication, (refused.error as OperationResult.Error).reason)
        assertEquals("expireSession", seen.last())
    }
}
