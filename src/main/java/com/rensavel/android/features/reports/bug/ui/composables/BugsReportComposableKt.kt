/*
 * Renders the bug report screen from a BugReportState as an error view, a loading shimmer, or a
 * lazy list of forecast cards, ad rows, a provider row and a legend. In the content case, two ad
 * view layouts are created once and shared. AdDisposable loads them through the caller's callbacks
 * whenever the lifecycle starts, and destroys them when its effect ends. Advertisement embeds one
 * of these views in a list row, resuming it on entry and pausing it on exit. Clicks on the
 * provider image and the sponsorship image, and the sponsorship being shown, are reported back
 * only through callbacks.
 */
package com.rensavel.android.features.reports.bug.ui.composables

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.ads.AdSize
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.features.reports.bug.ui.BugReportState
import com.rensavel.android.features.reports.bug.ui.BugReportState.BugReportContent
import com.rensavel.android.features.reports.bug.ui.BugReportState.BugReportError
import com.rensavel.android.features.reports.bug.ui.BugReportState.BugReportIdle
import widgets.LoadImage
import widgets.errorViewForException
import bug.report.AdBannerItem
import bug.report.AdBoxItem
import bug.report.BugForecastItem
import bug.report.LegendItemModel
import bug.report.ProviderItemModel
import resources.Dimens
import resources.Strings

@Composable
fun BugsReportComposable(
    state: BugReportState,
    modifier: Modifier = Modifier,
    onProviderClicked: (String) -> Unit,
    onSponsorshipShown: () -> Unit,
    onSponsorshipClicked: () -> Unit,
    loadBannerAd: (PublisherAdViewLayout) -> Unit,
    loadBoxAd: (PublisherAdViewLayout) -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Exactly one of three layouts is shown for each state; leaving the BugReportContent branch
    // drops its remembered ad views, so returning to it builds new ones.
    when (state) {
        is BugReportError -> {
            // propagateMinConstraints passes the box's minimum size on to the error view, so that
            // view stretches to fill the padded screen.
            Box(
                modifier =
                    Modifier
                        .padding(PaddingValues(dimensionResource(Dimens.contentPadding)))
                        .fillMaxSize(),
                propagateMinConstraints = true,
            ) {
                // The retry callback is handed to the error view as its contact-us action, so that
                // action is what triggers onRetryClicked.
                state.exception.errorViewForException(
                    onContactUsClicked = onRetryClicked,
                )
            }
        }
        is BugReportIdle -> {
            BugReportShimmer()
        }
        is BugReportContent -> {
            val model = state.model

            val context = LocalContext.current
            // remember has no key, so each view is built once per stay in this branch and survives
            // recomposition; the same two instances go to AdDisposable and to every ad row.
            val firstLayout = remember { mutableStateOf(PublisherAdViewLayout(context)) }
            val secondLayout = remember { mutableStateOf(PublisherAdViewLayout(context)) }

            // Loading is driven by the lifecycle rather than by ad rows appearing, so the views
            // can already hold ads before they scroll into view.
            AdDisposable(firstLayout.value, secondLayout.value, loadBannerAd, loadBoxAd)

            LazyColumn(
                modifier =
                    modifier
                        .fillMaxSize()
                        .testTag("bugs-lazycolumn"),
                contentPadding = PaddingValues(dimensionResource(Dimens.contentPadding)),
            ) {
                item {
                    // The header is the first list item, so it scrolls away with the rest of the
                    // content.
                    HeaderRow(model.location, model.date, model.adUri, onSponsorshipShown, onSponsorshipClicked)
                    Spacer(Modifier.height(20.dp))
                }
                // Keys come from item ids and must be unique within listItems, because LazyColumn
                // rejects a key that is used twice.
                items(
                    items = model.listItems,
                    key = { it.id },
                ) { item ->
                    when (item) {
                        is BugForecastItem -> {
                            bugReportCard(bugForecastItem = item)
                        }

                        is AdBannerItem -> {
                            // Every AdBannerItem row shows the single firstLayout view, which is
                            // filled through loadBannerAd.
                            Advertisement(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = dimensionResource(Dimens.itemPadding))
                                        .testTag("ad-banner-${item.id}"),
                                size = AdSize.BANNER,
                                adView = firstLayout.value,
                            )
                        }

                        is AdBoxItem -> {
                            // Box rows likewise share secondLayout, which is filled through
                            // loadBoxAd.
                            Advertisement(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = dimensionResource(Dimens.itemPadding))
                                        .testTag("ad-box-${item.id}"),
                                size = AdSize.MEDIUM_RECTANGLE,
                                adView = secondLayout.value,
                            )
                        }

                        is ProviderItemModel -> {
                            BugReportProvider(
                                modifier = Modifier.testTag("bug-provider"),
                                providerModel = item,
                                onProviderClicked = onProviderClicked,
                            )
                        }

                        is LegendItemModel -> {
                            BugsReportLegend(
                                modifier =
                                    Modifier
                                        .padding(vertical = dimensionResource(Dimens.itemPadding))
                                        .testTag("bug-legend"),
                                legendItem = item,
                            )
                        }
                    }
                }
            }
        }
    }
}

// Requests both ads each time the lifecycle reaches ON_START.
@Composable
private fun AdDisposable(
    bannerAdView: PublisherAdViewLayout,
    boxAdView: PublisherAdViewLayout,
    loadBannerAd: (PublisherAdViewLayout) -> Unit,
    loadBoxAd: (PublisherAdViewLayout) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed only on the lifecycle owner; if the owner changes, the old effect is
    // disposed, destroying both views, and a new observer is registered.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    loadBannerAd(bannerAdView)
                    loadBoxAd(boxAdView)
                }
            }
        // An observer added to a lifecycle that has already started is brought up to its current
        // state and receives ON_START at once, so the ads also load on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        // This runs when the effect leaves composition or the owner changes; removing the observer
        // stops any later ON_START from calling the loaders on views that have been destroyed.
        onDispose {
            bannerAdView.destroy()
            boxAdView.destroy()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun BugsReportLegend(
    modifier: Modifier = Modifier,
    legendItem: LegendItemModel,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(Strings.legendTitle),
            style = MaterialTheme.typography.n(),
        )

        Spacer(Modifier.height(dimensionResource(Dimens.contentPadding)))

        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.legendSpacing)),
        ) {
            // One row is drawn per legend entry, in list order; an empty list leaves only the
            // title and spacer.
            for (item in legendItem.legends) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = i0.e_2.a(Icons.a()),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color(android.graphics.Color.parseColor(item.colorHexCode)),
                    )
                    Spacer(Modifier.width(dimensionResource(Dimens.legendSpacing)))
                    Text(
                        text = item.labelText,
                        style = MaterialTheme.typography.c(),
                    )
                }
            }
        }
    }
}

@Composable
fun BugReportProvider(
    modifier: Modifier = Modifier,
    providerModel: ProviderItemModel,
    onProviderClicked: (String) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            providerModel.label,
            style = MaterialTheme.typography.d(),
        )
        // Only the image is clickable, not the label; a tap passes clickUrl to onProviderClicked
        // and leaves opening it to the caller.
        Box(
            modifier =
                Modifier
                    .testTag("bug-provider-image")
                    .clickable {
                        onProviderClicked(providerModel.clickUrl)
                    },
        ) {
            providerModel.imageUrl.LoadImage(
                modifier = Modifier.width(96.dp),
                contentScale = ContentScale.b(),
            )
        }
    }
}

@Composable
private fun HeaderRow(
    location: String,
    date: String,
    adUri: String?,
    onSponsorshipShown: () -> Unit,
    onSponsorshipClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Location and date share one Text split by a newline, so the location appears above the
        // date.
        Text(
            text = "$location\n$date",
            style = MaterialTheme.typography.c(),
        )
        // The weighted spacer takes all leftover width, which pushes the sponsorship image to the
        // right edge.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // With a null adUri, nothing is drawn and onSponsorshipShown is not called.
        adUri?.let {
            it.LoadImage(
                modifier =
                    Modifier
                        .width(125.dp)
                        .height(38.dp)
                        .clickable {
                            onSponsorshipClicked()
                        }.testTag("sponsorship-ad"),
                contentScale = ContentScale.b(),
            )
            // This is called from composition itself, so it runs on every composition of HeaderRow
            // while adUri is non-null, not just once.
            onSponsorshipShown()
        }
    }
}

@Composable
private fun Advertisement(
    modifier: Modifier,
    size: AdSize,
    adView: PublisherAdViewLayout,
) {
    Box(modifier = modifier) {
        // The row height follows the ad size in dp, for example 50 for BANNER and 250 for
        // MEDIUM_RECTANGLE, so the space is reserved whether or not an ad has loaded.
        AndroidView(
            factory = { context ->
                // The same ad view is reused, so it is detached from any previous parent first.
                (adView.parent as? ViewGroup)?.removeView(adView)
                adView
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(size.height.dp),
        )

        // Resumes the view when the row enters composition or receives a different view; the pause
        // below balances this when the row leaves, for example when it is scrolled out of the
        // list.
        LaunchedEffect(adView) {
            adView.resume()
        }

        // The view is only paused here, never destroyed, because AdDisposable owns its lifetime
        // and other rows may show it again.
        DisposableEffect(adView) {
            onDispose {
                adView.pause()
            }
        }
    }
}
