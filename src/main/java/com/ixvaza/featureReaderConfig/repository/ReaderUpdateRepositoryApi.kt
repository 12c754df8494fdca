package com.ixvaza.featureReaderConfig.repository

import com.ixvaza.featureReaderConfig.api.ReaderUpdateApiInterface
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponseEvent
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import o.TextTriple
import o.UsedReader

/**
 * The readers' configuration records on the server (`v2/readers`). The server lists no used readers, so the
 * readers found with an update pending are kept here, by reader id, for as long as the repository lives.
 */
class ReaderUpdateRepositoryApi(private val api: ReaderUpdateApiInterface) : ReaderUpdateRepository {

    private val flexibleUpdateReaders = LinkedHashMap<String?, UsedReader>()
    private val immediateUpdateReaders = LinkedHashMap<String?, UsedReader>()

    override suspend fun getUsedReadersWithFlexibleUpdateAvailable(): RepositoryResponse<TextTriple, List<UsedReader>> =
        RepositoryResponse.Success(flexibleUpdateReaders.values.toList())

    override suspend fun addUsedReaderWithFlexibleUpdateAvailable(usedReader: UsedReader): RepositoryResponse<TextTriple, Unit> {
        flexibleUpdateReaders[usedReader.id] = usedReader
        return RepositoryResponse.Success.Event()
    }

    override suspend fun removeUsedReaderWithFlexibleUpdateAvailable(readerUuid: String): RepositoryResponse<TextTriple, Unit> {
        flexibleUpdateReaders.remove(readerUuid)
        return RepositoryResponse.Success.Event()
    }

    override suspend fun getUsedReadersWithImmediateUpdateAvailable(): RepositoryResponse<TextTriple, List<UsedReader>> =
        RepositoryResponse.Success(immediateUpdateReaders.values.toList())

    override suspend fun addUsedReaderWithImmediateUpdateAvailable(usedReader: UsedReader): RepositoryResponse<TextTriple, Unit> {
        immediateUpdateReaders[usedReader.id] = usedReader
        return RepositoryResponse.Success.Event()
    }

    override suspend fun removeUsedReaderWithImmediateUpdateAvailable(readerUuid: String): RepositoryResponse<TextTriple, Unit> {
        immediateUpdateReaders.remove(readerUuid)
        return RepositoryResponse.Success.Event()
    }

    override suspend fun getReadersConfiguration(
        type: ReaderConfigurationUpdate.Type,
    ): RepositoryResponse<TextTriple, List<ReaderConfigurationUpdate>> =
        api.getReadersConfiguration(type.name).toRepositoryResponse()

    override suspend fun getReaderUpdateData(type: String): RepositoryResponse<TextTriple, ReaderConfigurationUpdate?> =
        api.getReaderUpdateData(type).toRepositoryResponse()

    override suspend fun updateReaderUpdateState(readerUpdate: ReaderConfigurationUpdate): RepositoryResponse<TextTriple, Unit> =
        api.updateReaderUpdateStatus(readerUpdate.serialNumber, readerUpdate).toRepositoryResponseEvent()
}
