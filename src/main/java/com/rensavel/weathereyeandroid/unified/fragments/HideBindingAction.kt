/*
 * When invoked, sets FragmentHub's compose view to GONE, then hides, clears and stops the
 * notification presenter, in that order.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.view.View

internal class HideBindingAction(private val hub: FragmentHub) : () -> Unit {
    override fun invoke() {
        hideBinding()
    }

    private fun hideBinding() {
        hub.binding.composeView.visibility = View.GONE
        hub.notificationAlwaysAllowPresenter.hide()
        hub.notificationAlwaysAllowPresenter.clear()
        hub.notificationAlwaysAllowPresenter.stop()
    }
}
