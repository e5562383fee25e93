/*
 * Full-screen host for the premium screen. onCreate locks portrait unless ResourceUtils treats the
 * screen as large, then inflates the layout, injects dependencies, and sets up the toolbar and
 * window insets. Last, it mounts a single fragment. The subscription presenter decides which one:
 * PremiumSignUpFragment when isAdFreeAvailable() is true, otherwise PremiumPaymentErrorFragment.
 * Both go into fragment_container.
 */
package com.rensavel.android.common.premium.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import app.subscription.SubscriptionViewModel
import com.rensavel.WeatherEyeAndroid.R
import app.injection.DaggerInjector
import javax.inject.Inject
import kotlin.math.max
import app.di4.ResourceUtils

class PremiumActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: SubscriptionViewModel

    @Inject
    lateinit var activityFragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ResourceUtils.isLargeScreen(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_premium)
        // Injection runs after setContentView but must stay before showSignUpOrError, which reads
        // presenter and activityFragmentManager.
        DaggerInjector.inject(this)
        val toolbar = findViewById<Toolbar>(R.ViewIds.toolbar)
        setupToolbar(toolbar)
        setupFullscreenLayout()
        showSignUpOrError()
    }

    /**
     * Availability is read once here, so the choice is not revisited if it changes while the
     * screen is open.
     */
    private fun showSignUpOrError() {
        val isAdFreeSupported = presenter.isAdFreeAvailable()
        if (isAdFreeSupported) {
            val signUpFragment = PremiumSignUpFragment()
            activityFragmentManager.q()
                .q(R.ViewIds.fragment_container, signUpFragment)
                .i()
        } else if (!isAdFreeSupported) {
            val errorFragment = PremiumPaymentErrorFragment()
            activityFragmentManager.q()
                .q(R.ViewIds.fragment_container, errorFragment)
                .i()
        }
    }

    private fun setupFullscreenLayout() {
        // Let the window extend beyond the screen bounds
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Lay out behind the navigation bar with a stable layout
        val layoutRoot = findViewById<View>(R.ViewIds.layout_root)
        // The stable layout with hidden-navigation flags lets content draw under the navigation
        // bar, so the insets listener below has to add the bottom space back.
        layoutRoot.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // Uses max so the padding only grows. For example, padding 16 with inset 48 gives 48,
        // while padding 64 with inset 48 keeps 64, so repeated inset passes never shrink it.
        layoutRoot.setOnApplyWindowInsetsListener { view, windowInsets ->
            val bottomInset = windowInsets.systemWindowInsetBottom
            // Apply the insets as a padding to the view.
            view.updatePadding(
                bottom = max(view.paddingBottom, bottomInset)
            )
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        // Allocate status bar spacing
        findViewById<View>(R.ViewIds.status_bar_spacing)?.apply {
            val statusBarHeight = ResourceUtils.getStatusBarHeight(this@PremiumActivity)
            layoutParams.height = statusBarHeight
        }
    }

    /**
     * Installs the toolbar as the support action bar. The apply block is skipped if
     * supportActionBar is null.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            A(true)
            t(true)
            v(false)
        }
    }
}
