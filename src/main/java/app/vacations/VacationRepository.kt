/*
 * Loads every vacation place through a paged Apollo GraphQL query. loadVacations asks
 * VacationDataCache whether the stored data has expired, and fetchVacations then fetches one page
 * from the network or from the normalized cache accordingly. On success a new timestamp is saved,
 * and loadVacations recurses with a larger offset while hasMorePages sees entries left. All pages
 * are appended to one shared list, and errors reach callers as Result.Failure from safeApolloCall.
 */
package app.vacations

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.isFromCache
import kotlinx.coroutines.CoroutineDispatcher
import network.Result
import network.safeApolloCall
import network.toOptional
import app.content.filter.PaginationInput
import app.content.filter.StringFilterInput
import app.content.filter.VacationFilterInput
import app.content.filter.VacationInput
import app.vacation4.GetVacationListQuery
import app.vacation.VacationDataCache

class VacationRepository(
    private val apolloClient: ApolloClient,
    private val localSource: VacationDataCache,
    private val dispatcher: CoroutineDispatcher,
){

    private val logTag = VacationRepository::class.java.simpleName
    /**
     * This is the limit sent with each request and also the step by which loadVacations raises the
     * offset.
     */
    private val pageSize = 100

    private suspend fun fetchVacations(
        countryCode: String? = null,
        placecode: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        networkOnly: Boolean = false,
    ): Result<GetVacationListQuery.Data?> {
        // Expired data forces NetworkOnly; otherwise CacheFirst serves a cached response when one
        // exists.
        val fetchPolicy = if (networkOnly) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst
        return safeApolloCall(dispatcher) {
            val response =
                apolloClient.query(
                    GetVacationListQuery(
                        VacationInput(
                            filters = VacationFilterInput(
                                countryCode = StringFilterInput(
                                    eq = countryCode.toOptional()
                                ).toOptional(),
                                placecode = StringFilterInput(
                                    eq = placecode.toOptional()
                                ).toOptional(),
                            ).toOptional(),
                            pagination = PaginationInput(
                                offset = offset.toOptional(),
                                limit = limit.toOptional()
                            ).toOptional()
                        ).toOptional(),
                    )
                ).fetchPolicy(fetchPolicy).execute()
            Log.d(logTag, "vacations data, isFromCache: ${response.isFromCache}")
            return@safeApolloCall response.data
        }
    }

    /**
     * Absent meta fields fall back to -1, which ends paging. With total 250 and limit 100, offset
     * 100 gives 100 < 150 (more pages), while offset 200 gives 200 < 150 (stop).
     */
    private fun hasMorePages(pageInfo: GetVacationListQuery.Meta?): Boolean {
        val total = pageInfo?.total ?: -1
        val limit = pageInfo?.limit ?: -1
        val offset = pageInfo?.offset ?: -1
        return total != -1 && limit != -1 && offset != -1 && offset < total - limit
    }

    /**
     * Callers normally keep the defaults; the recursive calls pass the growing list and the next
     * offset.
     */
    suspend fun loadVacations(
        offset: Int = 0,
        vacations: MutableList<GetVacationListQuery.Place> = mutableListOf()
    ): Result<List<GetVacationListQuery.Place>> {
        // bypass the cache once local data has expired
        val currentTime = System.currentTimeMillis()
        val isExpired = localSource.isVacationDataExpired(currentTime)
        val result = fetchVacations(limit = pageSize, offset = offset, networkOnly = isExpired)

        // A failure on any page is returned as is, and the places already gathered are dropped.
        // Every successful page, whether cached or not, saves a new timestamp.
        return when (result) {
            is Result.Success -> {
                // save timestamp
                localSource.saveVacationDataTimestamp(System.currentTimeMillis())

                val response = result.data
                // A null response or places list adds nothing but still counts as success.
                vacations.addAll(response?.result?.places ?: listOf())
                if (hasMorePages(response?.result?.meta)) {
                    val newOffset = offset + pageSize
                    Log.d(logTag, "Pagination required for vacation list, offset: $newOffset")
                    loadVacations(offset = newOffset, vacations = vacations)
                } else {
                    Result.Success(vacations)
                }
            }

            is Result.Failure -> result
        }
    }
}
