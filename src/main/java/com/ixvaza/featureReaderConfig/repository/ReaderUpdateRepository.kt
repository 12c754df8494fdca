/*
 * Suspend contract that keeps two separate sets of UsedReader, one for flexible and one for
 * immediate updates, each read whole, added to one reader at a time and removed by readerUuid. It
 * also reads configuration updates, either all of one Type or a single entry keyed by a String,
 * and writes back an update's state.
 */
package com.ixvaza.featureReaderConfig.repository

import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import o.TextTriple
import o.UsedReader

interface ReaderUpdateRepository {
    suspend fun getUsedReadersWithFlexibleUpdateAvailable(): RepositoryResponse<TextTriple, List<UsedReader>>
    suspend fun addUsedReaderWithFlexibleUpdateAvailable(usedReader: UsedReader): RepositoryResponse<TextTriple, Unit>
    /**
     * Removal is keyed by readerUuid alone, not by the full UsedReader passed when adding.
     */
    suspend fun removeUsedReaderWithFlexibleUpdateAvailable(readerUuid: String): RepositoryResponse<TextTriple, Unit>

    suspend fun getUsedReadersWithImmediateUpdateAvailable(): RepositoryResponse<TextTriple, List<UsedReader>>
    suspend fun addUsedReaderWithImmediateUpdateAvailable(usedReader: UsedReader): RepositoryResponse<TextTriple, Unit>
    suspend fun removeUsedReaderWithImmediateUpdateAvailable(readerUuid: String): RepositoryResponse<TextTriple, Unit>

    suspend fun getReadersConfiguration(type: ReaderConfigurationUpdate.Type): RepositoryResponse<TextTriple, List<ReaderConfigurationUpdate>>
    /**
     * Unlike the list call, the type here is a String and the result is nullable, so callers must
     * handle a missing entry.
     */
    suspend fun getReaderUpdateData(type: String): RepositoryResponse<TextTriple, ReaderConfigurationUpdate?>
    /**
     * Unit on success; any outcome information is carried only by the RepositoryResponse wrapper.
     */
    suspend fun updateReaderUpdateState(readerUpdate: ReaderConfigurationUpdate): RepositoryResponse<TextTriple, Unit>
}
