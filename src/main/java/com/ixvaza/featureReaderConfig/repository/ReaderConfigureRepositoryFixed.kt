/*
 * Returns the two values given to its constructor, each wrapped in RepositoryResponse.Success, so
 * it never reports a failure.
 */
package com.ixvaza.featureReaderConfig.repository

import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import o.TextTriple

class ReaderConfigureRepositoryFixed(
    private val updateVersions: ReaderUpdateVersions,
    private val configurator: ReaderConfigurator
): ReaderConfigureRepository {
    /**
     * The versions argument is ignored; every call yields the same configurator, whatever versions
     * are asked for.
     */
    override suspend fun getUpdateConfigurator(versions: ReaderUpdateVersions): RepositoryResponse<TextTriple, out ReaderConfigurator> = RepositoryResponse.Success(configurator)

    override suspend fun getLatestVersion(): RepositoryResponse<TextTriple, ReaderUpdateVersions> = RepositoryResponse.Success(updateVersions)
}
