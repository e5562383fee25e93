/*
 * Composes FragmentHub's search-bar card. SpaceCardView.content receives null, five false values
 * and a lambda that renders SearchBarContent for the same hub and query. Like SearchBarContent, it
 * skips when allowed and emits trace events only while tracing.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.privacy.SpaceCardView

internal class SearchBarWrapper(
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
                traceEventStart(
                    -1888715225,
                    changed,
                    -1,
                    "com.rensavel.weathereyeandroid.unified.fragments.FragmentHub.onViewCreated.<anonymous>.<anonymous>.<anonymous> (FragmentHub.kt:677)"
                )
            }
            SpaceCardView.content(
                null, false,
                false, false, false,
                false, composableLambda(
                    composer,
                    2000207488,
                    true,
                    SearchBarContent(hub, query)
                ), composer, 1572864, 63
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
