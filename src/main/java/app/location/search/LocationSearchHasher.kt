package app.location.search

/** The notification id of a location's group summary, taken from the location's search code. */
class LocationSearchHasher {
    fun hashLocationSearchCode(searchCode: String): Int = searchCode.hashCode()
}
