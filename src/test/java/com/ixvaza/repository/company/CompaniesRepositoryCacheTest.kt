package com.ixvaza.repository.company

import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.cache.SyncCache
import com.model.ixvaza.mitaVan.model.Company
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bill payments and top-ups (job 34): the company lists are cached, each under its own key; a failed load is asked again. */
class CompaniesRepositoryCacheTest {

    private val asked = mutableListOf<String>()
    private val answers = mutableMapOf<String, ArrayDeque<RepositoryResponse<*, *>>>()

    /** The server side (CompaniesRepository is an interface): each list call answers the next queued response. */
    private val server = Proxy.newProxyInstance(
        CompaniesRepository::class.java.classLoader, arrayOf(CompaniesRepository::class.java)
    ) { _, method, _ ->
        asked += method.name
        answers.getValue(method.name).removeFirst()
    } as CompaniesRepository

    private fun list(): RepositoryResponse.Success<Nothing, List<Company>> = RepositoryResponse.Success(ArrayList())

    @Test
    fun eachListIsLoadedOnceAndAFailureIsNotKept() = runBlocking {
        val services = list()
        val recharges = list()
        answers["getServicesCompanies"] = ArrayDeque(listOf(RepositoryResponse.Error.Response<Nothing, Nothing>("down"), services))
        answers["getRechargeCompanies"] = ArrayDeque(listOf(recharges))
        val repository = CompaniesRepositoryCache(server, SyncCache())

        assertTrue(repository.getServicesCompanies() is RepositoryResponse.Error.Response)
        val first = repository.getServicesCompanies() as RepositoryResponse.Success
        assertSame(services.data, first.data)
        assertSame(services.data, (repository.getServicesCompanies() as RepositoryResponse.Success).data)
        assertSame(recharges.data, (repository.getRechargeCompanies() as RepositoryResponse.Success).data)
        assertSame(recharges.data, (repository.getRechargeCompanies() as RepositoryResponse.Success).data)
        assertEquals(listOf("getServicesCompanies", "getServicesCompanies", "getRechargeCompanies"), asked)
    }
}
