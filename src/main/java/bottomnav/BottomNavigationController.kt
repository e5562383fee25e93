/*
 * Drives a bottom navigation bar by mapping each tab to a fragment shown in the hub container, or
 * to a pop back to the overview. Taps reach onItemSelected or onItemReselected through view
 * listeners. The open methods track the tab, skip work when that fragment is already on top, and
 * call showFragment, which names each back stack entry after the fragment class so currentTabName
 * can detect it. A remote config flag controls whether the gen AI tab, its enlarged icon and its
 * tooltip are set up. A prompt passed to askGenAi is held in a field until openGenAi builds the
 * tab's URL from it.
 */
package bottomnav

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics2.FirebaseTracker
import app.analytics3.RemoteConfigManager
import analytics3.SingleClickTracker
import app.account.handler.SearchTooltipBalloonFactory
import app.config4.ConfigResources
import app.core.DispatcherProvider
import app.di4.AdvancedLocationManager
import app.startup2.startsWithIgnoreCase
import app.time.convertDpToPx
import ads.url.LocationRepository
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.gson.Gson
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.configuration.model.GenAIMvpRemoteConfig
import com.rensavel.android.features.maps.view.MapWebViewFragment
import com.rensavel.weathereyeandroid.unified.fragments.FragmentNews as NewsFragment
import com.rensavel.android.features.videogallery.FragmentVideoGallery
import com.rensavel.weathereyeandroid.unified.fragments.WebViewFragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.balloon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomNavigationController(
    private val bottomNavigationView: BottomNavigationView,
    bottomNavigationDivider: View,
    private val fragmentManager: FragmentManager,
    private val advancedLocationManager: AdvancedLocationManager,
    private val bottomNavigationListener: BottomNavigationListener,
    private val clickEventNoCounter: SingleClickTracker,
    remoteConfigInteractor: RemoteConfigManager,
    private val resourceOverrider: ConfigResources,
    private val navigationTracker: FirebaseTracker,
    private val getGenAiUrlInteractor: LocationRepository,
    private val dispatcherProvider: DispatcherProvider
) {
    var currentTag = ""
    /**
     * Receives every selected item id and holds the background color set through setTab; it also
     * reports whether the gen AI tab is selected.
     */
    private val tabSelector =
        NavBarColorController(bottomNavigationView, bottomNavigationDivider, remoteConfigInteractor)
    private val balloon: Balloon by bottomNavigationView.balloon<SearchTooltipBalloonFactory>()
    /**
     * Read once at construction, so the enabled flag used by initMenu and askGenAi does not follow
     * later config changes.
     */
    private val genAiConfig = remoteConfigInteractor.getConfigByKClass(GenAIMvpRemoteConfig::class)

    /**
     * Listeners are attached before the menu is changed, and titles are set last so configured
     * strings replace the menu's own titles.
     */
    init {
        setupListeners()
        initMenu()
        setMenuTitles()
    }


    /**
     * Reselecting the weather tab pops one entry when a tab fragment is stacked; with an empty
     * stack the overview is already shown, so the listener handles the reselection.
     */
    private fun handleBack() {
        if (fragmentManager.backStackEntryCount > 0) {
            trackTabSelection("tabBarOverview")
            fragmentManager.popBackStack()
        } else {
            bottomNavigationListener.onWeatherTabReselected()
        }
    }

    /**
     * Set by askGenAi, read by openGenAi when it requests the URL, and emptied once the fragment
     * has been shown.
     */
    private var pendingPrompt: String? = null

    /**
     * Selecting the item fires the selected listener, which reaches openGenAi; if the gen AI tab
     * is already selected, selectItem does nothing and the prompt stays stored until the tab is
     * next opened.
     */
    fun askGenAi(prompt: String) {
        if (!genAiConfig.enabled) {
            return
        }
        pendingPrompt = prompt
        selectItem(R.id.bnav_gen_ai)
    }

    private fun popBackStack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }

    private fun refreshSelection() {
        tabSelector.onNavItemSelected(getSelectedTabId())
    }

    private fun setupListeners() {
        bottomNavigationView.setOnNavigationItemSelectedListener {
            onItemSelected(it)
        }
        bottomNavigationView.setOnNavigationItemReselectedListener {
            onItemReselected(it)
        }
    }

    /**
     * Returns true even when an open method exits early (same fragment on top, no location), so
     * the item is still marked selected and the listener and colors are still updated.
     */
    private fun onItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bnav_weather -> openOverview()
            R.id.bnav_video -> openVideos()
            R.id.bnav_map -> openMaps()
            R.id.bnav_news -> openNews()
            R.id.bnav_gen_ai -> openGenAi()
        }

        bottomNavigationListener.onTabSelected(item.itemId)
        tabSelector.onNavItemSelected(item.itemId, true)

        return true
    }

    /**
     * Tracking and action are separate passes: map is only tracked, weather is tracked inside
     * handleBack only when it pops, and gen AI is neither tracked nor acted on.
     */
    private fun onItemReselected(item: MenuItem) {
        with(item) {
            when (this.itemId) {
                R.id.bnav_map -> trackTabSelection("tabBarRadarMap")
                R.id.bnav_news -> trackTabSelection("tabBarNews")
                R.id.bnav_video -> trackTabSelection("tabBarVideo")
            }
        }

        with(item) {
            when (this.itemId) {
                R.id.bnav_weather -> handleBack()
                R.id.bnav_news -> refreshNews()
                R.id.bnav_video -> refreshVideos()
            }
        }
    }

    /**
     * Posting defers the tooltip until the view has processed pending layout, when the item views
     * exist.
     */
    private fun scheduleBalloon() {
        bottomNavigationView.post {
            showBalloon()
        }
    }

    // Anchors the tooltip to the fifth item of the menu view
    private fun showBalloon() {
        // The cast fails if the first child is not a BottomNavigationMenuView, and index 4 throws
        // when fewer than five item views exist.
        val menuView = bottomNavigationView[0]
        val titleView = (menuView as BottomNavigationMenuView)[4]

        balloon.showAlignTop(titleView)
    }

    /**
     * When the flag is off the gen AI item is hidden and no icon or tooltip work happens.
     */
    private fun initMenu() {
        val showGenAi = genAiConfig.enabled
        bottomNavigationView.menu.findItem(R.id.bnav_gen_ai).isVisible = showGenAi

        if (showGenAi) {
            tabSelector.onNavItemSelected(bottomNavigationView.selectedItemId, true)
            addGenAiIcon()
            scheduleBalloon()
        }
    }

    /**
     * Each tag is sent twice: as a custom event and as a counted click under the "tabBar"
     * category.
     */
    private fun trackTabSelection(tag: String) {
        navigationTracker.trackCustomEvent(tag)
        clickEventNoCounter.trackCounted(tag, "tabBar")
    }

    fun setTab(color: Int) {
        tabSelector.originalBackgroundColor = color
    }

    /**
     * Enlarges the gen AI item's icon view and adds an extra image inside its icon container; if
     * the menu view is not a BottomNavigationMenuView, the null chain leaves everything unchanged.
     */
    private fun addGenAiIcon() {
        val menuView = bottomNavigationView.getChildAt(0)
        val navigationBarMenuView: NavigationBarMenuView? = if (menuView is BottomNavigationMenuView) {
            menuView
        } else {
            null
        }
        val iconView = navigationBarMenuView
            ?.findItemView(R.id.bnav_gen_ai)
            ?.findViewById<View>(R.id.navigation_bar_item_icon_view)
        val context = bottomNavigationView.context
        // Reassigning layoutParams, rather than only changing the existing object, makes the view
        // request a new layout with the new size.
        iconView?.layoutParams = iconView?.layoutParams?.apply {
            height = context.convertDpToPx(24f).toInt()
            width = context.convertDpToPx(35f).toInt()
        }

        val iconContainerView = navigationBarMenuView
            ?.findItemView(R.id.bnav_gen_ai)
            ?.findViewById<FrameLayout>(R.id.navigation_bar_item_icon_container)
        val icon = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_bnav_gen_ai_ask_text)
        }
        iconContainerView?.addView(icon)
    }

    /**
     * Known item ids are resolved through resourceOverrider, so configured strings apply; items
     * with other ids keep their current title.
     */
    private fun setMenuTitles() {
        val menu = bottomNavigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val stringRes = when (item.itemId) {
                R.id.bnav_weather -> R.string.bnav_weather
                R.id.bnav_video -> R.string.bnav_video
                R.id.bnav_map -> R.string.bnav_radar_map
                R.id.bnav_news -> R.string.bnav_news
                R.id.bnav_gen_ai -> R.string.bnav_gen_ai
                else -> null
            }
            stringRes
                ?.let(resourceOverrider::getStringResource)
                ?.let(item::setTitle)
        }
    }

    fun show() {
        bottomNavigationView.visibility = View.VISIBLE
    }

    fun hide() {
        bottomNavigationView.visibility = View.GONE
    }

    fun getSelectedTabId(): Int {
        return bottomNavigationView.selectedItemId
    }

    fun isTabSelectorBusy(): Boolean {
        return tabSelector.isGenAiSelected()
    }

    fun isVisible(): Boolean {
        return bottomNavigationView.visibility == View.VISIBLE
    }

    fun getMeasuredHeight(): Int {
        return bottomNavigationView.measuredHeight
    }

    fun refreshTabs() {
        refreshSelection()
    }

    /**
     * Only scrolls when the topmost fragment is a news fragment; otherwise the reselection does
     * nothing.
     */
    private fun refreshNews() {
        val newsFragment = fragmentManager.fragments.lastOrNull() as? NewsFragment
        newsFragment?.scrollToTop()
    }

    private fun refreshVideos() {
        val videoFragment = fragmentManager.fragments.lastOrNull() as? FragmentVideoGallery
        videoFragment?.scrollToTop()
    }

    /**
     * Name of the top back stack entry, which showFragment sets to the fragment's class name;
     * empty when the stack is empty, so no open method treats it as a match.
     */
    private val currentTabName: String
        get() {
            val backStackCount = fragmentManager.backStackEntryCount
            if (backStackCount == 0) return ""
            
            return fragmentManager.getBackStackEntryAt(backStackCount - 1).name.orEmpty()
        }

    /**
     * Exits early when a WebViewFragment is already on top or no current location is known; the
     * URL and header JSON are built on the IO dispatcher, and an empty URL aborts without tracking
     * or navigation.
     */
    private fun openGenAi() {
        val fragmentName = WebViewFragment::class.java.name
        if (currentTabName.startsWithIgnoreCase(fragmentName)) {
            return
        }

        val locationModel = advancedLocationManager.currentLocation ?: return
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val newUrl = getGenAiUrlInteractor.updateLocation(locationModel, pendingPrompt.orEmpty())
            if (newUrl.isEmpty()) {
                return@launch
            }

            val gson = Gson()
            val location = getGenAiUrlInteractor.getCurrentLocation()
            // The location from the repository is serialized to JSON and passed to the fragment as
            // its headers argument.
            val headers = gson.toJson(location)
            val fragment = WebViewFragment.newInstance(newUrl, headers)

            withContext(dispatcherProvider.defaultDispatcher) {
                showFragment(fragment, "tabBarGenAI") {
                    bottomNavigationListener.onNavigateToGenAi()
                }
            }

            pendingPrompt = ""
        }
    }

    /**
     * The location is only checked for presence and is not passed to the fragment; without one the
     * tap changes nothing.
     */
    private fun openMaps() {
        val fragment: Fragment = MapWebViewFragment.newInstance()
        val fragmentName = fragment.javaClass.name
        if (currentTabName.startsWithIgnoreCase(fragmentName)) {
            return
        }

        advancedLocationManager.currentLocation
            ?.let {
                showFragment(fragment, "tabBarRadarMap") {
                    bottomNavigationListener.onNavigateToMaps()
                }
            }
    }

    private fun openNews() {
        val fragmentName = NewsFragment::class.java.name
        if (currentTabName.startsWithIgnoreCase(fragmentName)) {
            return
        }

        showFragment(NewsFragment(), "tabBarNews") {
            bottomNavigationListener.onNavigateToNews()
        }
    }

    /**
     * Because showFragment pops before adding, the stack normally holds a single tab entry, so one
     * pop returns to the overview.
     */
    private fun openOverview() {
        if (fragmentManager.backStackEntryCount == 0) {
            return
        }

        trackTabSelection("tabBarOverview")
        fragmentManager.popBackStack()
        bottomNavigationListener.onNavigateToOverview()
    }

    /**
     * Commit and popBackStack are asynchronous, so onNavigate runs before the new fragment is
     * attached; no caller passes clearStack, so it is always true here.
     */
    private fun showFragment(
        fragment: Fragment,
        clientTag: String,
        clearStack: Boolean = true,
        onNavigate: () -> Unit
    ) {
        trackTabSelection(clientTag)
        if (clearStack) {
            popBackStack()
        }

        fragmentManager.beginTransaction()
            .replace(R.id.hubContainer, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()

        onNavigate()
    }

    private fun openVideos() {
        val fragment = FragmentVideoGallery.newInstance()
        val fragmentName = fragment.javaClass.name
        if (currentTabName.startsWithIgnoreCase(fragmentName)) {
            return
        }

        showFragment(fragment, "tabBarVideo") {
            bottomNavigationListener.onNavigateToVideos()
        }
    }

    /**
     * Setting selectedItemId fires the selected listener, so a programmatic selection follows the
     * same path as a tap; a call with the current id has no effect.
     */
    fun selectItem(itemId: Int) {
        if (bottomNavigationView.selectedItemId != itemId) {
            CoroutineScope(dispatcherProvider.defaultDispatcher).launch {
                bottomNavigationView.selectedItemId = itemId
            }
        }
    }
}
