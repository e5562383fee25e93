/*
 * Draws a notification-subscription screen with one tab per location above a vertical pager that
 * holds one page per location. The tab row and the pager share one pager state, so swiping a page
 * moves the tab highlight and tapping a tab animates the pager to that page. The pager opens on
 * the first location marked selected. Each page shows that location's subscription list, or an
 * error with a settings button for the follow-me location when always-on location access is off.
 * Subscription toggles are passed out together with the location they belong to.
 */
package app.cnp.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.rensavel.android.features.cnp.model.CnpLocationUiModel
import com.rensavel.android.features.cnp.model.NotificationType
import app.semantics.properties.Md3TabIndicator
import app.semantics.properties.PreciseLocationCallout
import kotlinx.coroutines.launch
import resources2.DimenIds2
import resources2.DrawableIds
import resources2.StringIds
import cnp.CnpViewState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CnpScreen(
    modifier: Modifier = Modifier,
    viewState: CnpViewState,
    onSubscriptionClicked: (NotificationType, Boolean, CnpLocationUiModel) -> Unit,
    onPreciseLocationSettingClicked: () -> Unit,
    onLocationSettingClicked: () -> Unit,
) {
    // With no locations nothing is drawn, which also keeps the indicator lookup
    // tabPositions[currentPage] and the pager from running with zero entries.
    if (viewState.locations.isEmpty()) return

    // Gives the index of the first selected location, or 0 if none is selected. For example, [A,
    // B(selected), C] gives 1, while no selection makes indexOfFirst return -1, which becomes 0.
    val selectedTabIndex by remember {
        derivedStateOf {
            viewState.locations.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        }
    }

    // The index sets only the page the state starts on; a later change of selection does not move
    // an existing pager.
    val pagerState = rememberPagerState(selectedTabIndex)
    // The tab row follows the page currently shown by the pager.
    val currentPage = pagerState.currentPage
    // animateScrollToPage suspends, so tab clicks launch it in this scope, which is tied to the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = modifier) {
        if (viewState.showPreciseLocationCallout) {
            PreciseLocationCallout(onClick = onPreciseLocationSettingClicked)
        }

        // The highlighted tab follows pagerState.currentPage and not the selected flag in the view
        // state, so it tracks swipes as well as taps.
        ScrollableTabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier.testTag("location-scrollable-tabs"),
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                with(Md3TabIndicator) {
                    Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[currentPage]),
                    )
                }
            },
            divider = {},
        ) {
            // Tabs are built in list order, so a tab's index is the same as its pager page index.
            viewState.locations.forEachIndexed { index, site ->
                key(site, currentPage == index) {
                    // Unselected tabs use onSurface at 38% opacity. The follow-me location shows a
                    // localized label in place of its name.
                    Tab(
                        selected = currentPage == index,
                        onClick = remember<() -> Unit> {
                            {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        },
                        modifier = Modifier.testTag("${site.name}-tab"),
                        text = {
                            Text(text = if (site.isFollowMe) stringResource(StringIds.followMeLabel) else site.name)
                        },
                        icon = {
                            if (site.isFollowMe) {
                                // The icon appears only on the follow-me tab and has no content
                                // description, so it is decorative.
                                Icon(
                                    painter = painterResource(DrawableIds.followMeIcon),
                                    contentDescription = null,
                                )
                            }
                        },
                        unselectedContentColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    )
                }
            }
        }

        // Full-width banner on a primary tint at 10% opacity, placed between the tabs and the
        // pages.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(StringIds.subscriptionsBanner),
                modifier = Modifier
                    .padding(dimensionResource(DimenIds2.spacingXXLarge)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // Modifier.weight(1f) gives the pager the column's remaining height. beyondBoundsPageCount
        // = 1 keeps one page composed beyond the visible one on each side, so neighbouring lists
        // are ready before a swipe.
        VerticalPager(
            pageCount = viewState.locations.size,
            modifier = Modifier.weight(1f),
            state = pagerState,
            beyondBoundsPageCount = 1,
        ) { index ->
            val site = viewState.locations[index]
            // The follow-me page shows the error instead of its subscriptions until always-on
            // location is enabled, and the early return skips the list.
            if (site.isFollowMe && !viewState.isLocationAlwaysOnEnabled) {
                LocationAlwaysOnError(
                    onClick = onLocationSettingClicked,
                    backgroundPermissionLabel = viewState.backgroundPermissionLabel,
                )
                return@VerticalPager
            }

            // The unlock button appears only on the follow-me page, and only when
            // shouldShowImminentPrecip is set. The click lambda is remembered per site and adds
            // that site to the type and enabled state it reports.
            CnpLocationSubscriptions(
                modifier = Modifier
                    .testTag("notification-subscription-list-$index")
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.surface),
                subscriptions = site.subscriptions,
                showUnlockButton = site.isFollowMe && viewState.shouldShowImminentPrecip,
                onClick = remember(site) {
                    { type: NotificationType, isEnabled: Boolean ->
                        onSubscriptionClicked(type, isEnabled, site)
                    }
                },
            )
        }
    }
}

/**
 * Centered message with a button that runs onClick. CnpScreen passes its location-settings
 * callback here.
 */
@Composable
private fun LocationAlwaysOnError(
    onClick: () -> Unit,
    backgroundPermissionLabel: String,
) {
    Column(
        modifier = Modifier
            .testTag("followMe-location-always-on-error")
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(dimensionResource(DimenIds2.errorPadding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The permission label is inserted as the format argument of the message resource.
        Text(
            text = stringResource(StringIds.locationAlwaysOnErrorMessage, backgroundPermissionLabel),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(dimensionResource(DimenIds2.errorSpacing)))
        ElevatedButton(
            onClick = onClick,
            modifier = Modifier.testTag("followMe-location-always-on-error-settings"),
            shape = RoundedCornerShape(4.dp),
        ) {
            Text(text = stringResource(StringIds.openSettings))
        }
    }
}
