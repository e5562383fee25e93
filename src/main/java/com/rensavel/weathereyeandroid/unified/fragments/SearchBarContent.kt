/*
 * Composes the notification call-to-action pop-up for FragmentHub. It passes the hub's tablet
 * flag, the query, true, and two callbacks built from the hub: one hides the pop-up and stops its
 * presenter, the other resets it and shows the permission dialog. Trace events wrap the body only
 * while a trace is in progress.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import notification.NotificationCallToActionComposables

internal class SearchBarContent(
    private val hub: FragmentHub,
    private val query: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }

    private fun content(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key matches the one SearchBarWrapper gives composableLambda for this
                // content.
                traceEventStart(
                    2000207488,
                    changed,
                    -1,
                    "com.rensavel.weathereyeandroid.unified.fragments.FragmentHub.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FragmentHub.kt:678)"
                )
            }
            NotificationCallToActionComposables.daldeVelPopUp(
                hub.isTablet2, query, true,
                HideBindingAction(hub),
                ResetAction(hub),
                composer, 384, 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
