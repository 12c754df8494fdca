/*
 * Exposes a reader-update fetch and two reader-state writes as LiveData. Each one runs its
 * repository call inside liveData on the injected coroutineScope and posts one folded result.
 * Failures go to a per-call error handler that holds this service, so its session-expiry callback
 * can reach authService. Both state writes build a new ReaderConfigurationUpdate from the caller's
 * record with a new status, leaving the caller's object unchanged.
 */
package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple
import o.fold
import common.liveData

/**
 * authService is internal rather than private because the session-expiry classes read it to call
 * expireSession.
 */
class ReaderUpdateFeatureService(
  internal val authService: AuthService,
  private val readerUpdateRepository: ReaderUpdateRepository,
  private val coroutineScope: CoroutineScope,
) : ReaderUpdateService {
  /**
   * The repository result is cast to RepositoryResponse with a ReaderConfigurationUpdate success
   * type, so fold accepts ReaderUpdateFetchErrorHandler, whose error type carries that same
   * success type.
   */
  override fun getReaderUpdateData(serial: String): LiveData<OperationResult2<OperationResult, ReaderConfigurationUpdate>> {
    return liveData(coroutineScope) {
      // Errors go through the handler; successes use fold's default mapping.
      @Suppress("UNCHECKED_CAST")
      postValue(
        (readerUpdateRepository.getReaderUpdateData(serial) as RepositoryResponse<TextTriple, ReaderConfigurationUpdate>)
          .fold(
            ReaderUpdateFetchErrorHandler(this@ReaderUpdateFeatureService),
          ),
      )
    }
  }

  override fun setReaderUpdateProcessing(currentUpdateData: ReaderConfigurationUpdate): LiveData<OperationResult2<OperationResult, Unit>> {
    // Copies every field but status, which is set to PROCESSING; configurationVersion keeps its
    // current value.
    val data = ReaderConfigurationUpdate(
      version = currentUpdateData.version,
      configurationVersion = currentUpdateData.configurationVersion,
      status = ReaderConfigurationUpdate.ReaderStatus.PROCESSING,
      terminalId = currentUpdateData.terminalId,
      serialNumber = currentUpdateData.serialNumber,
    )
    return liveData(coroutineScope) {
      readerUpdateRepository.updateReaderUpdateState(data)
        .fold(
          ReaderUpdateProcessingErrorHandler(this@ReaderUpdateFeatureService),
        ).let {
          postValue(it)
        }
    }
  }

  override fun setReaderUpdateCompleted(
    currentUpdateData: ReaderConfigurationUpdate,
    toVersion: ReaderUpdateVersions,
  ): LiveData<OperationResult2<OperationResult, Unit>> {
    // Same copy as the processing write, except status becomes COMPLETED and configurationVersion
    // takes toVersion.firmwareVersion, while version keeps its current value.
    val data = ReaderConfigurationUpdate(
      version = currentUpdateData.version,
      configurationVersion = toVersion.firmwareVersion,
      status = ReaderConfigurationUpdate.ReaderStatus.COMPLETED,
      terminalId = currentUpdateData.terminalId,
      serialNumber = currentUpdateData.serialNumber,
    )
    return liveData(coroutineScope) {
      readerUpdateRepository.updateReaderUpdateState(data)
        .fold(
          ReaderUpdateCompletionErrorHandler(this@ReaderUpdateFeatureService),
        ).let {
          postValue(it)
        }
    }
  }
}
