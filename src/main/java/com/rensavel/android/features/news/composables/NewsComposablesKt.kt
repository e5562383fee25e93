/*
 * Renders the news feed as a Compose grid, built from the view model's screen state, and owns two
 * long-lived ad views that it reuses across recompositions. NewsScreen reads the state and hands a
 * success list to NewsCardList. NewsCardList places each NewsScreenItem as a full-width grid row
 * and sends it to the matching card composable: featured, sub-featured, grid or list, or ad. It
 * also wires the host lifecycle to load and pause the ads, scrolls to the top on request, and
 * reports scroll progress through a callback. Every card passes the item's newsModel to the shared
 * click callback.
 */
package com.rensavel.android.features.news.composables

import android.content.Context
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ci.NewsUiModel

import com.google.android.gms.ads.AdSize
import com.loginradius.androidsdk.R.color.dark_grey
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.features.news.model.NewsDesignSystem
import com.rensavel.android.features.news.model.NewsModel
import com.rensavel.android.features.news.model.NewsScreenItem
import com.rensavel.android.features.news.model.NewsViewModel
import com.rensavel.android.features.news.model.NewsViewState

import app.semantics.properties.Grid
import app.semantics.properties.NetworkImage
import app.semantics.properties.showErrorMessage

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import app.lazylist.ScrollProgressCalculator

/**
 * Entry composable that picks what to draw from the view model's current state; it keeps no state
 * of its own beyond the observed scroll-to-top flag.
 */
@Composable
fun NewsScreen(
    viewModel: NewsViewModel,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    onScrollToTopClick: () -> Unit,
    onScrollToPosition: (Int) -> Unit,
    onNewsClick: (NewsModel?) -> Unit,
    onScrollToTopHandler: () -> Unit = {}
) {
    // Observed as nullable state, so it stays null until the LiveData emits and NewsCardList
    // treats null like false.
    val scrollToTop by viewModel.scrollToTop.observeAsState()

    // None and any other state subtype render nothing, so the screen stays empty until a Success
    // or Error arrives.
    when (val state = viewModel.newsScreenViewState) {
        is NewsViewState.None -> Unit
        is NewsViewState.Success -> NewsCardList(
            newsList = state.items,
            scrollToTop = scrollToTop,
            context = context,
            lifecycleOwner = lifecycleOwner,
            isTablet = viewModel.isTablet,
            isLandScapeOrientation = viewModel.isLandscapeOrientation,
            onScrollToTopClick = onScrollToTopClick,
            onScrollToPosition = onScrollToPosition,
            onLoadAd = { adView -> viewModel.loadAd(adView) },
            onNewsClick = onNewsClick
        )

        is NewsViewState.Error -> {
            // The error view's action is wired to onScrollToTopHandler, which defaults to a no-op,
            // so tapping it does nothing unless the caller supplies a handler.
            showErrorMessage(
                exception = state.exception,
                onClickAction = onScrollToTopHandler,
            )
        }

        else -> Unit
    }
}

/**
 * Draws the success list and coordinates three effects around it: scroll-to-top, ad lifecycle, and
 * scroll-progress reporting. The ad views are created once per composition and shared by the
 * lifecycle observer and the ad rows.
 */
@Composable
fun NewsCardList(
    newsList: List<NewsScreenItem>,
    scrollToTop: Boolean?,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    isTablet: Boolean,
    isLandScapeOrientation: Boolean,
    onScrollToTopClick: () -> Unit,
    onScrollToPosition: (Int) -> Unit,
    onLoadAd: (PublisherAdViewLayout) -> Unit = {},
    onNewsClick: (NewsModel?) -> Unit = {}
) {
    // A single grid state is shared by the scroll-to-top effect and the visible-items flow, so
    // both act on the same list.
    val listState = rememberLazyGridState()
    // Remembered so the same ad view instance outlives recompositions and scrolling. Without
    // remember, each recomposition would build a new view and drop the loaded ad.
    val firstAdView by remember { mutableStateOf(PublisherAdViewLayout(context, "1")) }
    val secondAdView by remember { mutableStateOf(PublisherAdViewLayout(context, "2")) }
    // Created anew on every recomposition, and only used inside the progress collector below.
    val scrollProgressCalculator = ScrollProgressCalculator()

    // Keyed on the flag, so the effect runs again only when the value changes. A value that stays
    // true after one scroll does not scroll a second time.
    LaunchedEffect(key1 = scrollToTop) {
        when{
            scrollToTop == true -> {
                // Suspends until the animation ends, so onScrollToTopClick fires only after the
                // list has reached item 0.
                listState.animateScrollToItem(0)
                onScrollToTopClick()
            }
        }
    }

    // Keyed on the owner, so a new owner removes the old observer and installs a new one. Adding
    // an observer to an already resumed lifecycle replays ON_RESUME, so both ads load on first
    // composition too.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Both ad views are loaded on every resume, not just the first, so returning to
                // the screen reloads them.
                Lifecycle.Event.ON_RESUME -> {
                    onLoadAd(firstAdView)
                    onLoadAd(secondAdView)
                }
                // Pausing both views here keeps them idle while the host is in the background,
                // even if their rows are not on screen.
                Lifecycle.Event.ON_PAUSE -> {
                    firstAdView.paused()
                    secondAdView.paused()
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer stops a discarded composition from receiving lifecycle events.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)

            // The ads are paused on dispose because the views themselves are not destroyed here.
            firstAdView.paused()
            secondAdView.paused()
        }
    }

    // The column count decides only the span width. Every item below asks for maxLineSpan, so each
    // screen item fills a whole row and any columns inside a row come from NewsGrid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(
            NewsDesignSystem.getNumberOfColumnsInGrid(isTablet, isLandScapeOrientation)
        ),
        modifier = Modifier.testTag("newsScreenContainer"),
        state = listState,
        contentPadding = PaddingValues(
            bottom = dimensionResource(NewsDesignSystem.getPadding(isTablet, isLandScapeOrientation))
        ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(NewsDesignSystem.getItemVerticalPadding(isTablet))
        ),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(NewsDesignSystem.getItemHorizontalPadding(isTablet))
        )
    ) {
        // Subtypes not matched below render nothing but still take up an empty full-width row.
        items(
            items = newsList,
            span = { GridItemSpan(maxLineSpan) }
        ) { item ->
            when (item) {
                is NewsScreenItem.FeaturedNews -> FeaturedNewsCard(
                    isTablet = isTablet,
                    isLandscape = isLandScapeOrientation,
                    model = item.model,
                    onNewsModelClick = onNewsClick
                )
                is NewsScreenItem.SubFeaturedNews -> SubFeaturedNewsItem(
                    news = item.news,
                    isTablet = isTablet,
                    isLandscapeOrientation = isLandScapeOrientation,
                    onNewsModelClick = onNewsClick
                )
                is NewsScreenItem.NewsList -> NewsGrid(
                    news = item.news,
                    isTablet = isTablet,
                    isLandscapeOrientation = isLandScapeOrientation,
                    singleColumn = item.singleColumn,
                    onNewsModelListener = onNewsClick
                )
                is NewsScreenItem.FirstAd -> NewsAdView(firstAdView, isTablet)
                is NewsScreenItem.SecondAd -> NewsAdView(secondAdView, isTablet)
                else -> Unit
            }
        }
    }

    // The size is read during composition. Because newsList is a key of the effect below, a new
    // list restarts the collector with the new size.
    val size = newsList.size
    LaunchedEffect(listState, newsList) {
        launch {
            // Emits the index of the last visible item (0 when nothing is laid out), and
            // distinctUntilChanged means the callback runs only when that index moves. For
            // example, scrolling within row 5 sends nothing, and reaching row 6 sends one update.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo }
                .map { it.lastOrNull()?.index ?: 0 }
                .distinctUntilChanged()
                .collect { lastVisibleIndex ->
                    onScrollToPosition(
                        scrollProgressCalculator.calculateRemainingScrollProgress(lastVisibleIndex, size)
                    )
                }
        }
    }
}

/**
 * Hero card: a full-width image with a dark gradient and the title plus a "learn" link stacked at
 * its bottom-left. Tapping anywhere on the card reports the model.
 */
@Composable
fun FeaturedNewsCard(
    isTablet: Boolean = false,
    isLandscape: Boolean = false,
    model: NewsUiModel,
    onNewsModelClick: (NewsModel?) -> Unit = {}
) {
    // Aspect ratio is width divided by height. On a 360dp-wide phone, 1.5 gives a 240dp-tall card,
    // while a 1200dp tablet in landscape at 4.3 gets about 279dp.
    val fraction = if(isTablet && isLandscape) {
        4.3f
    }else if(isTablet){
        2.8f
    } else {
        1.5f
    }

    // Tablets allow fewer title lines because they use the larger 40sp font set below.
    val maxTitleLines = if (isTablet) 2 else 3

    val horizontalPaddingDimension = if (isTablet) {
        dimensionResource(id = R.dimen.spacing_s)
    } else {
        dimensionResource(id = R.dimen.spacing_s)
    }

    val textHeightDimensionRatio = if (isTablet) {
        30.dp
    } else {
        24.dp
    }

    // BoxWithConstraints exposes maxWidth, which sets the title's end padding.
    // Alignment.BottomStart pins the text column to the bottom-left over the image.
    BoxWithConstraints(
        modifier = Modifier
            .testTag("featuredNewsCard")
            .aspectRatio(ratio = fraction)
            .clickable { onNewsModelClick(model.newsModel) },
        contentAlignment = Alignment.BottomStart
    ) {
        // The image uses the same ratio as the box, so it fills the card exactly. The gradient
        // runs from transparent to dark grey, which keeps the white text readable.
        NetworkImage(
            imageUrl = model.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = fraction),
            contentScale = ContentScale.Crop,
            gradientColors = listOf(
                Color.Transparent,
                colorResource(id = dark_grey)
            )
        )
        // The start padding uses the same design-system padding as the other rows, so the title
        // lines up with their content.
        val startPadding = dimensionResource(NewsDesignSystem.getPadding(isTablet, isLandscape))
        // Keeps the title clear of the right edge of the card.
        val titleEndPadding = maxWidth * 0.16f
        Column(
            modifier = Modifier.padding(start = startPadding),
            verticalArrangement = Arrangement.Bottom
        ) {
            val titleStyle = MaterialTheme.typography.headlineMedium.copy(color = Color.White)
            // On a 400dp-wide card, the end padding is 64dp, leaving at most 336dp of width minus
            // the start padding for the title.
            Text(
                text = model.title,
                modifier = Modifier.padding(end = titleEndPadding),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxTitleLines,
                style = if (isTablet) titleStyle.copy(fontSize = 40.sp, lineHeight = 44.sp) else titleStyle
            )
            Spacer(modifier = Modifier.height(horizontalPaddingDimension))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same string is used as visible text and as the icon's content description.
                val learnMore = stringResource(R.string.learn)
                val learnStyle = MaterialTheme.typography.labelLarge
                Text(
                    text = learnMore,
                    color = Color.White,
                    style = if (isTablet) learnStyle.copy(fontSize = 24.sp) else learnStyle
                )
                // A back-arrow drawable rotated 180 degrees, so it points forward. It is sized
                // 30dp on tablets and 24dp otherwise, and the 6dp padding shrinks the drawn glyph
                // inside that box.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_no_padding),
                    contentDescription = learnMore,
                    modifier = Modifier
                        .size(textHeightDimensionRatio)
                        .padding(6.dp)
                        .rotate(180f),
                    tint = Color.White
                )
            }
            // A fixed 34dp gap keeps the link row off the card's bottom edge.
            Spacer(modifier = Modifier.height(34.dp))
        }
    }
}

/**
 * Only the height of the returned size is used. In the Google Mobile Ads SDK, LEADERBOARD is 90dp
 * tall and MEDIUM_RECTANGLE is 250dp.
 */
private fun adSizeFor(isTablet: Boolean): AdSize {
    return if (isTablet) AdSize.LEADERBOARD else AdSize.MEDIUM_RECTANGLE
}

/**
 * Hosts one of the shared ad views inside a grey box and resumes or pauses it as the row enters
 * and leaves composition.
 */
@Composable
private fun NewsAdView(
    adView: PublisherAdViewLayout,
    isTablet: Boolean = false
) {
    // The first padding sits outside the background and the second inside it, so the grey band has
    // a margin around it and an inset around the ad.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.spacing_xxs))
            .background(colorResource(R.color.color_ad_background))
            .padding(
                vertical = if (isTablet) 10.dp else dimensionResource(id = R.dimen.spacing_s),
                horizontal = (if (isTablet) 10 else 0).dp
            )
    ) {
        // The ad view is passed in, not created, so the factory must hand back that existing
        // instance.
        AndroidView(
            factory = {
                // The same ad view is reused, so detach it from any previous parent first.
                (adView.parent as? ViewGroup)?.removeView(adView)
                adView
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(adSizeFor(isTablet).height.dp)
        )
    }

    // Runs each time this row enters composition, for example when it scrolls back into view, and
    // resumes the ad.
    LaunchedEffect(adView) {
        adView.resume()
    }
    // When the lazy grid disposes the row as it scrolls away, the ad is paused, matching the
    // resume above.
    DisposableEffect(adView) {
        onDispose { adView.paused() }
    }
}

/**
 * Vertical card: a rounded image above a title of up to three lines. The fraction default depends
 * on featured, so a caller that passes featured gets 1.5 or 1.79 unless it also passes its own
 * fraction.
 */
@Composable
private fun NewsItem(
    model: NewsUiModel,
    modifier: Modifier = Modifier,
    featured: Boolean,
    fraction: Float = if (featured) 1.5f else 1.79f,
    onNewsModelClick: (NewsModel?) -> Unit = {}
) {
    // Featured cards use the larger titleLarge style with a fixed 24sp line height, and others use
    // titleSmall.
    val titleTextStyle = if (featured) {
        MaterialTheme.typography.titleLarge.copy(lineHeight = 24.sp)
    } else {
        MaterialTheme.typography.titleSmall
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("newsCard")
            .clickable { onNewsModelClick(model.newsModel) }
    ) {
        // Clipping comes after aspectRatio, so the 8dp rounded corners apply to the final sized
        // image.
        NetworkImage(
            imageUrl = model.imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = fraction)
                .clip(shape = RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.spacing_xxxs)),
        )
        Text(
            text = model.title,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = titleTextStyle
        )
    }
}

/**
 * Lays out a block of stories through Grid. When singleColumn is set, it uses two columns of
 * horizontal list items; otherwise it uses the design-system column count of vertical cards.
 */
@Composable
fun NewsGrid(
    news: List<NewsUiModel>,
    isTablet: Boolean,
    isLandscapeOrientation: Boolean,
    singleColumn: Boolean,
    onNewsModelListener: (NewsModel?) -> Unit = {}
) {
    // The arguments are positional: items, column count, modifier, then what look like horizontal
    // and vertical arrangements, with a fixed 40dp gap between rows.
    Grid(
        news,
        if (singleColumn) {
            2
        } else {
            NewsDesignSystem.getNumberOfColumnsInGrid(isTablet, isLandscapeOrientation)
        },
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(
                    NewsDesignSystem.getPadding(isTablet, isLandscapeOrientation)
                )
            ),
        Arrangement.spacedBy(dimensionResource(NewsDesignSystem.getItemHorizontalPadding(isTablet))),
        Arrangement.spacedBy(40.dp)
    ) { model ->
        if (singleColumn) {
            // featured receives the landscape flag here, which only changes the image ratio on
            // tablets.
            NewsListItemHorizontal(
                isTablet = isTablet,
                featured = isLandscapeOrientation,
                model = model,
                onNewsModelClick = onNewsModelListener
            )
        } else {
            // The featured style, and with it the 1.5 default ratio, follows the tablet flag.
            // Phones get titleSmall and a 1.79 ratio.
            NewsItem(
                model = model,
                featured = isTablet,
                onNewsModelClick = onNewsModelListener
            )
        }
    }
}

/**
 * Horizontal card: the image fills 47.6% of the row width and the title fills the rest, centered
 * vertically against the image.
 */
@Composable
fun NewsListItemHorizontal(
    modifier: Modifier = Modifier,
    isTablet: Boolean,
    featured: Boolean,
    model: NewsUiModel,
    onNewsModelClick: (NewsModel?) -> Unit = {}
) {
    // A tablet in landscape gets 1.56, a tablet in portrait 1.16, and a phone 1.82. For a
    // 160dp-wide image box, those give heights of about 103dp, 138dp and 88dp.
    val fractionWidth = if (isTablet && featured){
        1.56f
    }else if (isTablet){
        1.16f
    } else{
        1.82f
    }

    val titleTextStyle = if (isTablet) {
        MaterialTheme.typography.titleLarge.copy(lineHeight = 24.sp)
    } else {
        MaterialTheme.typography.titleSmall
    }

    Row(
        modifier = modifier
            .testTag("newsCard")
            .clickable { onNewsModelClick(model.newsModel) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxWidth(0.476f) sets the image box to a fixed share of the row. The Spacer and the
        // title then take whatever width remains.
        Box(
            modifier = Modifier.fillMaxWidth(fraction = 0.476f)
        ) {
            NetworkImage(
                imageUrl = model.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(8.dp))
                    .aspectRatio(ratio = fractionWidth),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.spacing_xxs))
        )

        Text(
            text = model.title,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = titleTextStyle,
        )
    }
}

/**
 * Places the first story at double weight and each later story at single weight in one padded row,
 * with a spacer before every story after the first.
 */
@Composable
fun SubFeaturedNewsItem(
    news: List<NewsUiModel>,
    isTablet: Boolean,
    isLandscapeOrientation: Boolean,
    onNewsModelClick: (NewsModel?) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(
                    NewsDesignSystem.getPadding(isTablet, isLandscapeOrientation)
                )
            )
    ) {
        // An empty list leaves an empty padded row, and a single story takes the whole width,
        // since weight shares out only among the children present.
        news.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // With weights 2 to 1, this item is about twice as wide as each of the others.
                    // Its ratio of 2.31 gives a height of 2w/2.31 ≈ 0.87w, close to the w/1.14 ≈
                    // 0.88w of the smaller items, so image heights roughly match.
                    NewsItem(
                        model = item,
                        modifier = Modifier
                            .weight(2f),
                        featured = isTablet,
                        fraction = 2.31f,
                        onNewsModelClick = onNewsModelClick
                    )
                }
                else -> {
                    // The spacer goes before each item from the second onward, so gaps appear only
                    // between items and never at the row's edges.
                    Spacer(
                        modifier = Modifier
                            .width(
                                dimensionResource(
                                    NewsDesignSystem.getItemHorizontalPadding(isTablet)
                                )
                            )
                    )
                    // All items after the first share the remaining width equally. With three
                    // stories the split is 2/4, 1/4 and 1/4 of the width left after the two
                    // spacers.
                    NewsItem(
                        model = item,
                        modifier = Modifier
                            .weight(1f),
                        featured = isTablet,
                        fraction = 1.14f,
                        onNewsModelClick = onNewsModelClick
                    )
                }
            }
        }
    }
}
