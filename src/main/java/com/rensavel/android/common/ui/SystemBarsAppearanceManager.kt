/*
 * Lifecycle observer that saves an activity's status and navigation bar colors on create and
 * switches both bars to dark or light according to a boolean resource. On destroy it puts the
 * saved colors back and sets the navigation bar dark. attach stores the activity and registers the
 * observer. After detach clears the activity, every step does nothing.
 */
package com.rensavel.android.common.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.system.getNavigationBarColor2
import app.ui.system.getStatusBarColor2
import app.ui.system.setNavBarColor
import app.ui.system.setNavBarDark
import app.ui.system.setNavBarLight
import app.ui.system.setStatusBarColor2
import app.ui.system.setStatusBarDark
import app.ui.system.setStatusBarLight
import res.Request2

class SystemBarsAppearanceManager : DefaultLifecycleObserver {

    private var activity: Activity? = null

    private var statusBarColor: Int? = null
    private var navigationBarColor: Int? = null

    private fun shouldUseDarkBars(): Boolean {
        // Falls back to false, choosing the light setters, when no activity is attached.
        return activity?.resources?.getBoolean(Request2.b) ?: false
    }

    private fun restoreSystemBars() {

        // Each saved color is restored once and then cleared, so a second call leaves the colors
        // alone; nothing is cleared while no activity is attached.
        statusBarColor?.also {

            activity?.also {
                it.setStatusBarColor2(statusBarColor!!)
                statusBarColor = null
            }

        }

        navigationBarColor?.also {

            activity?.also {
                it.setNavBarColor(navigationBarColor!!)
                navigationBarColor = null
            }

        }

        // The navigation bar ends up dark on restore, whatever the resource said.
        activity?.apply {
            setNavBarDark()
        }

    }

    private fun applyBarsAppearance() {

        activity?.apply {

            // Colors are saved before the appearance changes so restoreSystemBars can put them
            // back.
            statusBarColor = getStatusBarColor2()
            navigationBarColor = getNavigationBarColor2()

            if (shouldUseDarkBars()) {

                setStatusBarDark()
                setNavBarDark()

            } else {

                setStatusBarLight()
                setNavBarLight()

            }

        }

    }

    fun attach(activity: AppCompatActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(this)
    }

    fun detach(activity: AppCompatActivity) {
        this.activity = null
        activity.lifecycle.removeObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        applyBarsAppearance()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        restoreSystemBars()
    }

}
