package bottomnav

/** What the hub does when BottomNavigationController opens, selects or reselects a tab. */
interface BottomNavigationListener {
    fun onTabSelected(itemId: Int)
    fun onWeatherTabReselected()
    fun onNavigateToOverview()
    fun onNavigateToMaps()
    fun onNavigateToNews()
    fun onNavigateToVideos()
    fun onNavigateToGenAi()
}
