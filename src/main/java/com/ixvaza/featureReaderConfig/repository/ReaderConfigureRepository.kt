/*
 * Suspend contract for fetching the latest reader versions and the configurator for given
 * versions, each result wrapped in a RepositoryResponse whose first type argument is TextTriple.
 */
package com.ixvaza.featureReaderConfig.repository

import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import o.TextTriple

interface ReaderConfigureRepository {
    suspend fun getUpdateConfigurator(versions: ReaderUpdateVersions): RepositoryResponse<TextTriple, out ReaderConfigurator>
    suspend fun getLatestVersion(): RepositoryResponse<TextTriple, ReaderUpdateVersions>
}
