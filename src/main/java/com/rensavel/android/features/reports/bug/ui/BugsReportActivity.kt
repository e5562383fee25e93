/*
 * Hosts the bug report screen. Dagger injects a view model factory and a Custom Tabs intent, and
 * the activity builds its view model from that factory. Compose renders the view model's combined
 * state, and user actions and ad events go back to view model methods. URLs that the view model
 * emits open in a Custom Tab.
 */
package com.rensavel.android.features.reports.bug.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.reports.bug.ui.composables.BugsReportComposable
import dagger.android.support.DaggerAppCompatActivity
import bug.report.BugsReportViewModelFactory
import bug.report.ComposableSingletons
import lifecycle.observeNonNull
import theme.AppTheme
import javax.inject.Inject

class BugsReportActivity : DaggerAppCompatActivity() {

    @Inject lateinit var factory: BugsReportViewModelFactory
    @Inject lateinit var customTabsIntent: CustomTabsIntent
    /**
     * This is lazy, so the factory is read only on first access. That happens after super.onCreate
     * has run the Dagger injection, so the lateinit factory is set by then.
     */
    private val viewModel by viewModels<BugReportViewModel> { factory }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun BugsTopBar(onBackClick: () -> Unit) {
        Column {
            TopAppBar(
                title = ComposableSingletons.titleComposable,
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier
                    ) {
                        ComposableSingletons.backIconComposable()
                    }
                }
            )
            // Draws a resource-colored line under the app bar, separating it from the content.
            Divider(color = colorResource(id = R.color.divider))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so only then is the view model
        // asked to refresh. A first launch triggers nothing here.
        if (savedInstanceState != null) {
            viewModel.refreshIfNeeded()
        }

        setContent {
            AppTheme {
                // The screen shows BugReportState.INITIAL until combinedState emits, and each
                // later emission recomposes the content.
                val state by viewModel.combinedState.observeAsState(BugReportState.INITIAL)
                Scaffold(
                    topBar = { BugsTopBar(onBackClick = { finish() }) },
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    // The Scaffold's inner padding keeps the content clear of the top bar. The
                    // method references let the composable call the view model directly.
                    BugsReportComposable(
                        bugReportState = state,
                        modifier = Modifier.padding(it),
                        onProviderClicked = viewModel::onProviderClicked,
                        onSponsorshipShown = viewModel::onSponsorshipShown,
                        onSponsorshipClicked = viewModel::onSponsorshipClicked,
                        onBannerAdLoad = viewModel::loadBannerAd,
                        onBoxAdLoad = viewModel::loadBoxAd,
                        refreshData = viewModel::refreshData
                    )
                }
            }
        }

        // Each emitted URL string is parsed into a Uri and opened with the injected Custom Tabs
        // intent.
        viewModel.urlEvents.observeNonNull(this) { url ->
            customTabsIntent.launchUrl(this, Uri.parse(url))
        }
    }
}
