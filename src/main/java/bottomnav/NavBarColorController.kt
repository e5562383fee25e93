/*
 * Switches the bottom navigation bar between two looks. A fixed look is used for the four ids in
 * bottomNavItemIds: resource colours for the background, divider and item tints, with bnav_gen_ai
 * resolved under a night-mode context. A dynamic look is used for every other destination, built
 * from originalBackgroundColor. genAiSelected records which look is applied, and onNavItemSelected
 * uses it to skip selections within the same group unless forceUpdate is set. The
 * originalBackgroundColor setter animates over 200 ms only while the dynamic look is shown, and
 * switching to the fixed look cancels that animation.
 */
package bottomnav

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.analytics3.RemoteConfigManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rensavel.WeatherEyeAndroid.R

class NavBarColorController(
    private val bottomNavigationView: BottomNavigationView,
    private val bottomNavigationDivider: View,
    private val remoteConfigInteractor: RemoteConfigManager
) {
    /**
     * Becomes true for any of the four ids in bottomNavItemIds, not only bnav_gen_ai, and false
     * for any other destination.
     */
    private var genAiSelected = false
    private val bottomNavItemIds =
        listOf(R.id.bnav_news, R.id.bnav_video, R.id.bnav_map, R.id.bnav_gen_ai)
    /**
     * Holds the running animation only; the animator's own cancel and end callbacks reset it to
     * null.
     */
    private var colorAnimator: ValueAnimator? = null

    /**
     * Property to set the original color background and animate the change from the old
     * color to the new color. If the original color is changed while one of the fixed-style
     * destinations is selected, the new color is only stored and is applied once another
     * destination is selected.
     */
    var originalBackgroundColor: Int = bottomNavigationView.context.getColor(R.color.bg_dynamicwx_default_gradient)
        set(value) {
            if (!genAiSelected) {
                // Runs before field is reassigned, so field still holds the previous colour and
                // becomes the animation's start value.
                animateBackgroundColor(field, value)
            }
            field = value
        }

    fun isGenAiSelected(): Boolean = genAiSelected

    private fun animateBackgroundColor(startColor: Int, endColor: Int) {
        // Stops the previous animation first so two animators never write the background at once.
        colorAnimator?.apply {
            cancel()
            removeAllUpdateListeners()
        }
        colorAnimator = ValueAnimator.ofArgb(startColor, endColor)
        colorAnimator?.apply {
            duration = 200L
            // The listener receives ARGB Int values because the animator was built with ofArgb.
            addUpdateListener(::applyAnimatedColor)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) {
                    colorAnimator = null
                }
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    colorAnimator = null
                }
            })
            start()
        }
    }

    private fun applyAnimatedColor(animation: ValueAnimator) {
        val animatedBackgroundColor = animation.animatedValue as Int
        bottomNavigationView.setBackgroundColor(animatedBackgroundColor)
    }

    /**
     * Removing the update listeners before cancelling keeps the animator from writing over the
     * fixed background that is applied next.
     */
    private fun cancelColorAnimation() {
        colorAnimator?.apply {
            removeAllUpdateListeners()
            cancel()
        }
    }

    private fun setDividerColor(@ColorRes color: Int, context: Context? = null) {
        // With no context given, the divider's own context resolves the colour under the current
        // configuration.
        bottomNavigationDivider.setBackgroundColor(ContextCompat.getColor(context ?: bottomNavigationDivider.context, color))
    }

    private fun setNavItemColors(@ColorRes color: Int, context: Context? = null) {
        val themedContext = context ?: bottomNavigationView.context
        val colorStateList = ContextCompat.getColorStateList(themedContext, color)
        bottomNavigationView.apply {
            itemIconTintList = colorStateList
            itemTextColor = colorStateList
        }
    }

    private fun applyGenAiStyle() {
        // The gen ai destination uses a version of the context with dark UI mode.
        val lightModeConfiguration = Configuration(bottomNavigationView.resources.configuration).apply {
            uiMode = Configuration.UI_MODE_NIGHT_YES
        }
        val lightModeContext = bottomNavigationView.context.createConfigurationContext(lightModeConfiguration)
        setDividerColor(R.color.divider, lightModeContext)
        bottomNavigationView.setBackgroundColor(ContextCompat.getColor(lightModeContext, R.color.nav_bar_background))
        setNavItemColors(R.color.nav_item_selected_color, lightModeContext)
    }

    /**
     * Example: going from bnav_news to bnav_gen_ai without forceUpdate returns at the early check
     * because genAiSelected is already true, so the styling applied for bnav_news stays.
     */
    fun onNavItemSelected(selectedDestination: Int, forceUpdate: Boolean = false) {
        if (selectedDestination in bottomNavItemIds) {
            if (genAiSelected && !forceUpdate) return
            genAiSelected = true
            cancelColorAnimation()
            if (selectedDestination == R.id.bnav_gen_ai) {
                applyGenAiStyle()
            } else {
                setDividerColor(R.color.divider)
                bottomNavigationView.setBackgroundResource(R.color.nav_bar_background)
                setNavItemColors(R.color.nav_item_selected_color)
            }
        } else {
            // Leaving the fixed group always restyles; moving between two other destinations does
            // nothing unless forced.
            if (!genAiSelected && !forceUpdate) return
            genAiSelected = false
            setDividerColor(R.color.dynamic_background_divider)
            // Uses the latest stored value, including any set while the fixed look was shown,
            // without animating.
            bottomNavigationView.setBackgroundColor(originalBackgroundColor)
            setNavItemColors(R.color.nav_item_color)
        }
    }
}
