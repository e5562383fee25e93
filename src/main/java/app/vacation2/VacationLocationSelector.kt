/*
 * Picks vacation places to show for a country and place code from the full list the repository
 * loads. Both public methods reload the list on each call and pass repository failures through
 * unchanged. Success also needs the list to hold a place of page type Country with the given
 * country code.
 */
package app.vacation2

import app.vacation3.Result
import app.vacations.VacationRepository
import app.vacation4.GetVacationListQuery.Place
import java.util.NoSuchElementException

/**
 * pageSize caps how many places are returned. minCount is the fewest accepted, checked on both the
 * loaded list and the filtered result.
 */
class VacationLocationSelector(
    private val vacationRepository: VacationRepository,
    private val pageSize: Int = 3,
    private val minCount: Int = 2,
) {
    /**
     * Country code comes first here, the reverse of findVacationLocation's argument order.
     */
    suspend fun fetchVacationLocations(countryCode: String, placecode: String): Result<List<Place>> {
        return when (val result = vacationRepository.loadVacations()) {
            is Result.Success -> {
                // The whole loaded list must hold minCount entries, before any filtering.
                if (result.data.size < minCount) {
                    Result.Failure(Exception("Insufficient vacation locations for display"))
                } else {
                    val filteredLocations = filterVacationLocations(result.data, countryCode, placecode)
                    // Empty covers both having no candidates and having fewer than minCount after
                    // filtering.
                    return if (filteredLocations.isEmpty()) {
                        Result.Failure(NoSuchElementException("No vacations or insufficient vacations found"))
                    } else {
                        Result.Success(filteredLocations)
                    }
                }
            }
            is Result.Failure -> {
                result
            }
        }
    }

    suspend fun findVacationLocation(placecode: String, countryCode: String): Result<Place> {
        return when (val result = vacationRepository.loadVacations()) {
            is Result.Success -> {
                val isCountryMatchFound: Boolean = hasCountryMatch(countryCode, result.data)
                if (isCountryMatchFound) {
                    // Searches the whole list, not only that country's places, and takes the first
                    // match.
                    val vacationLocation = result.data.find {
                        it.placecode == placecode
                    }
                    return vacationLocation?.let { Result.Success(it) }
                        ?: Result.Failure(NoSuchElementException("Vacation location not found for $placecode"))
                } else {
                    return Result.Failure(NoSuchElementException("current country is not in vacation list"))
                }
            }
            is Result.Failure -> {
                result
            }
        }
    }

    // With a matching country: places of that country, the exact place first; otherwise the country entries.
    private fun filterVacationLocations(
        vacationLocations: List<Place>,
        countryCode: String,
        placecode: String,
    ): List<Place> =
        if (hasCountryMatch(countryCode, vacationLocations)) {
            val exactMatchCountry = vacationLocations.filter { it.placecode == placecode }
            // Non-country places of that country only. An exact match is moved to the front
            // whatever its page type or country.
            val nonCountryItems = vacationLocations.filter { !it.isCountry() && it.countryCode == countryCode }
            if (exactMatchCountry.isEmpty()) {
                nonCountryItems.toList()
            } else {
                nonCountryItems.filterNot {
                    exactMatchCountry.contains(it)
                }.toList().toMutableList().apply {
                    // When several places share the place code, only the first is kept.
                    add(index = 0, element = exactMatchCountry.first())
                }
            }
        } else {
            vacationLocations.filter {
                it.isCountry()
            }.toList()
        }.let { result ->
            if (result.size < minCount) {
                emptyList()
            } else {
                result.take(pageSize)
            }
        }

    private fun hasCountryMatch(countryCode: String, vacationLocations: List<Place>): Boolean =
        vacationLocations.find {
            it.isCountry() && it.countryCode == countryCode
        } != null

    /**
     * Compared case-sensitively with the literal Country.
     */
    private fun Place.isCountry(): Boolean = this.pageType == "Country"
}
