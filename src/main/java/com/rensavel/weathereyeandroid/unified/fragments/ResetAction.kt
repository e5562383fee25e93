/*
 * Restarts the permission notice. It hides the compose view, clears and stops the presenter,
 * starts it again from that cleared state, then asks FragmentHub to show the permission
 * notification dialog.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.view.View

internal class ResetAction(private val hub: FragmentHub) : () -> Unit {
    override fun invoke() {
        reset()
    }

    private fun reset() {
        hub.binding.composeView.visibility = View.GONE
        hub.notificationAlwaysAllowPresenter.clear()
        hub.notificationAlwaysAllowPresenter.stop()
        hub.notificationAlwaysAllowPresenter.start()
        hub.showPermissionNotificationDialog()
    }
}
