/*
 * Fragment that renders the navigation drawer menu and routes each item tap to the host's
 * OnProductSelectedListener, closing the drawer first. Dependencies are injected in onAttach. The
 * host must call setupDrawer with its DrawerLayout and Toolbar so the drawer can be opened, closed
 * and synced. On each resume it registers a location listener and refreshes the profile,
 * notifications and premium rows from the sign-in, location and subscription state. The view
 * binding exists only between onCreateView and onDestroyView, and every refresh dereferences it
 * with !!.
 */
package com.rensavel.android.features.home.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.model.ProductType
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.unified.activity.SignUpSignInActivity

import app.auth2.AuthSession
import app.billing.PurchaseFlow
import app.di4.AdvancedLocationManager
import app.di4.ChangeNotifier
import app.di4.ResourceUtils
import app.time.LocationRegions
import app.ui.binding2.NavigationDrawerBinding
import extensions.setDrawables
import analytics3.SingleClickTracker

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

class FragmentDrawer : Fragment() {

    @Inject
    lateinit var configuration: IConfiguration

    @Inject
    lateinit var advancedLocationManager: AdvancedLocationManager

    @Inject
    lateinit var premiumSubscriptionRepository: PurchaseFlow

    @Inject
    lateinit var clickEventNoCounter: SingleClickTracker

    @Inject
    lateinit var authManager: AuthSession

    /**
     * These stay null until setupDrawer runs, so closeDrawer and onDestroyView do nothing before
     * then.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerAnchor: View? = null
    private var listener: OnProductSelectedListener? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! below assumes the view is
     * alive.
     */
    private var binding: NavigationDrawerBinding? = null

    /**
     * Ignores the notifier and the list it is given and recomputes visibility from the location
     * manager's current state.
     */
    private val locationListener =
        ChangeNotifier.ChangeListener { _: ChangeNotifier, _: List<LocationModel> ->
            updateNotificationsVisibility()
        }

    /**
     * Implemented by the host, which turns a product type plus extras into actual navigation.
     */
    interface OnProductSelectedListener {
        fun navigateTo(productType: ProductType, extras: Bundle)
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawers()
    }

    fun setListener(listener: OnProductSelectedListener?) {
        this.listener = listener
    }

    /**
     * drawerAnchor is looked up in the activity's hierarchy by id, not in this fragment's view.
     */
    fun setupDrawer(drawerId: Int, drawerLayout: DrawerLayout?, toolbar: Toolbar?) {
        this.drawerAnchor = requireActivity().findViewById(drawerId)
        this.drawerLayout = drawerLayout
        val toggle = DrawerToggle(drawerLayout, toolbar, this, requireActivity())
        drawerToggle = toggle
        this.drawerLayout?.addDrawerListener(toggle)
        // Posting syncState defers it until the drawer layout has run its pending work, so the
        // toggle icon matches the drawer's settled open or closed state.
        this.drawerLayout?.post {
            toggle.syncState()
        }
    }

    override fun onAttach(activity: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = NavigationDrawerBinding.inflate(inflater, container, false)
        val view = binding!!.root
        return view
    }

    override fun onDestroy() {
        // Undoes the registration made in onResume.
        advancedLocationManager.followMeLiveData.removeListener(locationListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the toggle stops the drawer layout from calling back into this fragment once
        // its view is gone.
        drawerToggle?.let { toggle ->
            drawerLayout?.removeDrawerListener(toggle)
        }
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registers for location changes before the rows are refreshed, so later changes keep the
        // notifications row current.
        advancedLocationManager.followMeLiveData.addListener(locationListener)
        updateProfileButton()
        updateNotificationsVisibility()
        updatePremiumLabel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.clipToOutline = true

        // Pads the drawer top by the status bar height so the menu content starts below it.
        binding!!.statusBarSpace.minimumHeight =
            ResourceUtils.getStatusBarHeight(requireContext())
        binding!!.drawerProfile.setOnClickListener { onProfileClicked(it) }
        binding!!.drawerNotifications.setOnClickListener { onNotificationsClicked(it) }
        binding!!.settingsItem.setOnClickListener { onSettingsClicked(it) }
        binding!!.faqsItem.setOnClickListener { onFaqClicked(it) }
        binding!!.privacyPolicyItem.setOnClickListener { onPrivacyClicked(it) }
        binding!!.premiumItem.setOnClickListener { onPremiumClicked(it) }
    }

    private fun onProfileClicked(it: View) {
        closeDrawer()
        // Opens the sign-up/sign-in screen whether or not the user is already signed in.
        startActivity(SignUpSignInActivity.createIntent(context))
    }

    private fun onNotificationsClicked(it: View) {
        closeDrawer()
        listener?.navigateTo(ProductType.NOTIFICATIONS, Bundle())
    }

    private fun onSettingsClicked(it: View) {
        closeDrawer()
        listener?.navigateTo(ProductType.SETTINGS, Bundle())
    }

    private fun onFaqClicked(it: View) {
        closeDrawer()
        listener?.navigateTo(ProductType.FAQ, Bundle())
    }

    private fun onPrivacyClicked(it: View) {
        closeDrawer()
        listener?.navigateTo(ProductType.PRIVACY, Bundle())
    }

    private fun onPremiumClicked(it: View) {
        // When the purchase flow is ready, extras carry a Play Store management link, which is
        // null if no purchase has a product id. Otherwise the click is tracked and the extras are
        // empty.
        val bundle = if (premiumSubscriptionRepository.isReady()) {
            bundleOf("play_store_deep_link" to getSubscriptionManageUrl())
        } else {
            clickEventNoCounter.trackCounted("${"settingsAdFreeSubscription"}", "settings")
            Bundle()
        }
        closeDrawer()
        listener?.navigateTo(ProductType.PREMIUM, bundle)
    }

    /**
     * The row is shown if any saved location or the current selection passes
     * LocationRegions.isNorthAmerican. With no saved locations and no selection it is hidden.
     */
    private fun updateNotificationsVisibility() {
        var hasNorthAmerican = false
        for (location in advancedLocationManager.locations) {
            hasNorthAmerican = hasNorthAmerican or LocationRegions.isNorthAmerican(location)
        }
        val result = advancedLocationManager.selectionResult
        // A null selection result, or one without a location model, counts as false.
        val hasNorthAmericanSelection = result?.locationModel?.let { LocationRegions.isNorthAmerican(
            it
        ) } ?: false
        binding!!.drawerNotifications.visibility = if (hasNorthAmerican || hasNorthAmericanSelection) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateProfileButton() {
        // The label and icon both depend on isSignedIn, which is queried once for each.
        // toTitleCase turns an all-caps string such as "SIGN IN NOW" into "Sign In Now".
        val label = if (authManager.isSignedIn()) {
            getString(R.string.my_profile)
        } else {
            getString(R.string.sign_in_now)
        }
        binding!!.drawerProfile.text = label.toTitleCase()

        val icon = if (authManager.isSignedIn()) {
            R.drawable.ic_account_circle_24dp
        } else {
            R.drawable.ic_login_24
        }
        binding!!.drawerProfile.setDrawables(ContextCompat.getDrawable(requireContext(), icon))
    }

    private fun updatePremiumLabel() {
        // Readiness of the purchase flow picks between the premium label and the remove-ads label.
        val label = if (premiumSubscriptionRepository.isReady()) {
            R.string.premium_app
        } else {
            R.string.premium_remove_ads
        }
        binding!!.premiumItem.setText(label)
    }

    // Lowercases the text, then capitalizes the first letter of each space-separated word
    private fun String.toTitleCase() = this.lowercase(Locale.ROOT)
        .split(" ")
        .joinToString(" ") { word -> word.capitalize(Locale.getDefault()) }

    /**
     * The result is null when no purchase value or product id is available.
     */
    private fun getSubscriptionManageUrl(): String? {
        val sku = premiumSubscriptionRepository.purchases.value?.productId?.let { it }
            ?: return null
        // For example, sku "abc" gives
        // ...subscriptions?sku=abc&package=com.rensavel.WeatherEyeAndroid.
        return "https://play.google.com/store/account/subscriptions?sku=$sku&package=com.rensavel.WeatherEyeAndroid"
    }

    /**
     * Drawer toggle bound to the activity's toolbar. On open and on close it invalidates the
     * options menu so the menu is rebuilt, and it pushes a visibility hint to the drawer's child
     * fragments. It sets the hint before invalidating on open and after invalidating on close.
     */
    private class DrawerToggle(
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        private val drawer: FragmentDrawer,
        activity: FragmentActivity,
    ) : ActionBarDrawerToggle(
        activity,
        drawerLayout,
        toolbar,
        R.string.drawer_open,
        R.string.drawer_close
    ) {
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            drawer.dispatchUserVisibleHint(true)
            drawer.requireActivity().invalidateOptionsMenu()
        }

        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            drawer.requireActivity().invalidateOptionsMenu()
            drawer.dispatchUserVisibleHint(false)
        }
    }

    /**
     * Applies the hint to every child fragment currently attached to this drawer fragment.
     */
    private fun dispatchUserVisibleHint(isVisible: Boolean) {
        for (fragment in childFragmentManager.fragments) {
            fragment.userVisibleHint = isVisible
        }
    }
}
