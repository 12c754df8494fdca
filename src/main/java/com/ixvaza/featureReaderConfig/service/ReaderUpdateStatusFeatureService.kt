package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateStatusService
import com.ixvaza.featureReaderConfigPublic.model.ReaderCheckRequest
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import common.ReaderInfo
import common.liveData
import common.toOperationResult
import kotlinx.coroutines.CoroutineScope
import o.ObservableValue
import o.OperationResult
import o.OperationResult2
import o.RefreshTrigger
import o.UsedReader
import o.toOperationResult
import common.UpdateAvailability as UpdateType

/**
 * Tells whether the server has a reader update for a reader (immediate: it must run now; flexible: it may wait),
 * and keeps the lists of the merchant's used readers with an update pending. [immediateUpdateEnabled] and
 * [flexibleUpdateEnabled] turn each kind of update on.
 */
class ReaderUpdateStatusFeatureService(
    internal val authService: AuthService,
    private val readerUpdateRepository: ReaderUpdateRepository,
    internal val coroutineScope: CoroutineScope,
    private val immediateUpdateEnabled: Boolean = true,
    private val flexibleUpdateEnabled: Boolean = true,
) : ReaderUpdateStatusService {

    /** Fetches the used-reader lists again, for the current session, whenever a list may have changed. */
    internal val usedReadersWithAvailableUpdateAuthDependency = RefreshTrigger()

    // posted: a refresh may come from the service's coroutines
    private val authenticated = MediatorLiveData<Boolean>().apply {
        RefreshTrigger.Merger(this, usedReadersWithAvailableUpdateAuthDependency)
            .addSource(authService.getAuthenticated()) { postValue(it.value == true) }
    }

    private val usedReadersWithImmediateUpdate = authenticated.switchMap(ImmediateUsedReadersSelector(immediateUpdateEnabled, this))

    private val usedReadersWithFlexibleUpdate = authenticated.switchMap(FlexibleUsedReadersSelector(flexibleUpdateEnabled, this))

    private val readerCheckRequest = MutableLiveData<ReaderCheckRequest>()

    private val immediateUpdateStatus =
        readerCheckRequest.switchMap { internalCheckReaderImmediateUpdateAvailable(it.getReaderInfo(), it.getMustAddToCache()) }

    private val flexibleUpdateStatus = readerCheckRequest.switchMap(ReaderCheckRequestToUpdateStatus(this))

    private val immediateUpdateAvailable =
        ObservableValue(immediateUpdateStatus.map<_, OperationResult2<OperationResult, UpdateType?>> { it })

    private val flexibleUpdateAvailable =
        ObservableValue(flexibleUpdateStatus.map<_, OperationResult2<OperationResult, UpdateType?>> { it })

    private val readerConfigurationType = ObservableValue<UpdateType?>().apply {
        val combiner = ImmediateStatusCombiner(this as MutableLiveData<UpdateType>)
        addSource(flexibleUpdateStatus) { combiner(it, immediateUpdateStatus.value ?: return@addSource) }
        addSource(immediateUpdateStatus) { combiner(flexibleUpdateStatus.value ?: return@addSource, it) }
    }

    override fun getImmediateUpdateAvailable() = immediateUpdateAvailable

    override fun getFlexibleUpdateAvailable() = flexibleUpdateAvailable

    override fun getUsedReadersWithImmediateUpdateAvailable(): LiveData<OperationResult2<OperationResult, List<UsedReader>>> =
        usedReadersWithImmediateUpdate

    override fun getUsedReadersWithFlexibleUpdateAvailable(): LiveData<OperationResult2<OperationResult, List<UsedReader>>> =
        usedReadersWithFlexibleUpdate

    override fun getReadersConfiguration(
        type: ReaderConfigurationUpdate.Type,
    ): LiveData<OperationResult2<OperationResult, List<ReaderConfigurationUpdate>>> = liveData(coroutineScope) {
        postValue(OperationResult2.Loading())
        postValue(readerUpdateRepository.getReadersConfiguration(type).toOperationResult(UpdateErrorToResultMapper(this@ReaderUpdateStatusFeatureService)) { it })
    }

    override fun existsReaderUpdateAvailable(readerCheckRequest: ReaderCheckRequest) {
        this.readerCheckRequest.value = readerCheckRequest
    }

    override fun getReaderConfigurationType() = readerConfigurationType

    override fun removeReaderFromCacheAfterReaderUpdateCompleted(readerSerial: String) {
        liveData<Unit>(coroutineScope) {
            readerUpdateRepository.removeUsedReaderWithImmediateUpdateAvailable(readerSerial)
            readerUpdateRepository.removeUsedReaderWithFlexibleUpdateAvailable(readerSerial)
            usedReadersWithAvailableUpdateAuthDependency.refresh()
        }
    }

    internal fun fetchUsedReadersWithImmediateUpdateAvailable(): LiveData<OperationResult2<OperationResult, List<UsedReader>>> =
        liveData(coroutineScope) {
            postValue(OperationResult2.Loading())
            postValue(readerUpdateRepository.getUsedReadersWithImmediateUpdateAvailable().toOperationResult(StatusErrorToResultMapper(this@ReaderUpdateStatusFeatureService)) { it })
        }

    internal fun fetchUsedReadersWithFlexibleUpdateAvailable(): LiveData<OperationResult2<OperationResult, List<UsedReader>>> =
        liveData(coroutineScope) {
            postValue(OperationResult2.Loading())
            postValue(readerUpdateRepository.getUsedReadersWithFlexibleUpdateAvailable().toOperationResult(ErrorToOperationResultMapper(this@ReaderUpdateStatusFeatureService)) { it })
        }

    /** FLEXIBLE when the server lists a flexible update for [readerInfo]; the reader is then kept as used when asked. */
    internal fun internalCheckReaderFlexibleUpdateAvailable(
        readerInfo: ReaderInfo,
        mustAddToCache: Boolean,
    ): LiveData<OperationResult2<OperationResult, UpdateType>> =
        checkReaderUpdate(readerInfo, mustAddToCache, ReaderConfigurationUpdate.Type.FLEXIBLE, flexibleUpdateEnabled)

    internal fun internalCheckReaderImmediateUpdateAvailable(
        readerInfo: ReaderInfo,
        mustAddToCache: Boolean,
    ): LiveData<OperationResult2<OperationResult, UpdateType>> =
        checkReaderUpdate(readerInfo, mustAddToCache, ReaderConfigurationUpdate.Type.IMMEDIATE, immediateUpdateEnabled)

    /** Keeps [reader] in the used-reader list of its update type when [available], and refreshes the lists. */
    internal suspend fun addReaderToCacheIfUpdateIsAvailable(
        type: ReaderConfigurationUpdate.Type,
        available: Boolean,
        reader: UsedReader,
    ) {
        if (!available) return
        val response = if (type == ReaderConfigurationUpdate.Type.IMMEDIATE) {
            readerUpdateRepository.addUsedReaderWithImmediateUpdateAvailable(reader)
        } else {
            readerUpdateRepository.addUsedReaderWithFlexibleUpdateAvailable(reader)
        }
        if (response is RepositoryResponse.Error) {
            `ReaderUpdateStatusFeatureService$4$5$3`(this)(response)
        } else {
            `ReaderUpdateStatusFeatureService$4$2`(this)(UpdateType.NOT_AVAILABLE)
        }
    }

    /** Keeps [reader] as a used reader with a flexible update when [available], and posts the outcome to [result]. */
    internal suspend fun addReaderToCacheIfUpdateIsAvailable(
        result: MutableLiveData<OperationResult2<OperationResult, Unit?>>,
        available: Boolean,
        reader: UsedReader,
    ) {
        if (!available) return result.postValue(OperationResult2.Success(Unit))
        when (val response = readerUpdateRepository.addUsedReaderWithFlexibleUpdateAvailable(reader)) {
            is RepositoryResponse.Error -> result.postValue(OperationResult2.Error(response.toOperationResult()))
            is RepositoryResponse.Success -> result.postValue(OperationResult2.Success(Unit))
        }
    }

    private fun checkReaderUpdate(
        readerInfo: ReaderInfo,
        mustAddToCache: Boolean,
        type: ReaderConfigurationUpdate.Type,
        enabled: Boolean,
    ): LiveData<OperationResult2<OperationResult, UpdateType>> = liveData(coroutineScope) {
        postValue(OperationResult2.Loading())
        when (val response = readerUpdateRepository.getReadersConfiguration(type)) {
            is RepositoryResponse.Error -> postValue(OperationResult2.Error(response.toOperationResult(ExpireSessionAction(this@ReaderUpdateStatusFeatureService))))
            is RepositoryResponse.Success -> {
                // an update the reader is already installing is not offered again
                val available = enabled && response.data.any {
                    it.id == readerInfo.id && it.status != ReaderConfigurationUpdate.ReaderStatus.PROCESSING
                }
                addReaderToCacheIfUpdateIsAvailable(type, available && mustAddToCache, readerInfo)
                postValue(OperationResult2.Success(availability(type, available)))
            }
        }
    }

    private fun availability(type: ReaderConfigurationUpdate.Type, available: Boolean): UpdateType =
        if (type == ReaderConfigurationUpdate.Type.IMMEDIATE) {
            `ReaderUpdateStatusFeatureService$4$3`(available)(Unit)
        } else if (available) {
            UpdateType.FLEXIBLE
        } else {
            UpdateType.FLEXIBLE_NOT_AVAILABLE
        }
}
