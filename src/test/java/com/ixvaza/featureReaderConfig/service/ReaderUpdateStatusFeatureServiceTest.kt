package com.ixvaza.featureReaderConfig.service

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureReaderConfig.api.ReaderUpdateApiInterface
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepositoryApi
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.featureReaderConfigPublic.model.ReaderCheckRequest
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate.ReaderStatus
import com.model.ixvaza.model.reader.ReaderModel
import com.model.ixvaza.model.reader.ReaderVersionNumber
import common.ReaderInfo
import common.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.OperationResult
import o.OperationResult2
import o.Resource
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Forced reader update (job 17, gatekeeper 9): a reader the server lists for an immediate update must be updated now
 * (and waits among the used readers with one pending until its update completes), unless it is already installing
 * it; with immediate updates off, the used readers waiting for one are reported as disabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderUpdateStatusFeatureServiceTest {

    private val reader = ReaderInfo("S-1", "QPOS", "00:11", "mine", ReaderModel.GardazoQposMini, null)

    private fun service(immediate: List<ReaderStatus>, immediateEnabled: Boolean = true): ReaderUpdateStatusFeatureService {
        fun record(status: ReaderStatus) = ReaderConfigurationUpdate("S-1", ReaderVersionNumber("2"), status, "T-1", ReaderVersionNumber("1"))
        val server = double<ReaderUpdateApiInterface> { name, args ->
            if (name != "getReadersConfiguration") throw UnsupportedOperationException(name)
            NetworkResponse.Success<TextTriple, ArrayList<ReaderConfigurationUpdate>>(
                ArrayList(if (args[0] == "IMMEDIATE") immediate.map(::record) else emptyList()))
        }
        val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else null }
        return ReaderUpdateStatusFeatureService(auth, ReaderUpdateRepositoryApi(server), CoroutineScope(Dispatchers.Unconfined), immediateEnabled)
    }

    private fun <T> LiveData<T>.observed() = also { it.observeForever {} }.also { shadowOf(Looper.getMainLooper()).idle() }

    private fun typeFor(service: ReaderUpdateStatusFeatureService): UpdateAvailability? {
        val type = service.getReaderConfigurationType().observed()
        service.existsReaderUpdateAvailable(ReaderCheckRequest(reader, true))
        shadowOf(Looper.getMainLooper()).idle()
        return type.value
    }

    @Test
    fun aListedReaderMustUpdateNowAndWaitsAsUsedUntilUpdatedUnlessItIsAlreadyInstalling() {
        val listed = service(listOf(ReaderStatus.FACTORYSETTINGS))
        val waiting = listed.getUsedReadersWithImmediateUpdateAvailable().observed()
        assertEquals(UpdateAvailability.IMMEDIATE, typeFor(listed))
        assertEquals(listOf("S-1"), (waiting.value as OperationResult2.Success).value.map { it.id })
        listed.removeReaderFromCacheAfterReaderUpdateCompleted("S-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), (waiting.value as OperationResult2.Success).value.map { it.id })

        val installing = service(listOf(ReaderStatus.PROCESSING))
        val none = installing.getUsedReadersWithImmediateUpdateAvailable().observed()
        assertEquals(UpdateAvailability.NOT_AVAILABLE, typeFor(installing))
        assertEquals(emptyList<String>(), (none.value as OperationResult2.Success).value.map { it.id })
    }

    @Test
    fun withImmediateUpdatesOffTheWaitingReadersAreDisabled() {
        val off = service(emptyList(), immediateEnabled = false).getUsedReadersWithImmediateUpdateAvailable().observed().value
        assertEquals(OperationResult.Disabled, (off as OperationResult2.Error).error)
    }
}
