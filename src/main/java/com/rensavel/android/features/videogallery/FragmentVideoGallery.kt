/*
 * Hosts the video gallery inside a fragment: the inflated binding's compose view draws a themed
 * scaffold with a menu top bar above the featured gallery screen, which is driven by the shared
 * view model. Gallery callbacks first report to the analytics tracker, then open the category or
 * playback activity. The fragment and the view model share two pieces of state: an orientation
 * flag that is seeded when the view is created and compared on configuration changes to decide
 * whether to reload, and a scroll-to-top flag that scrollToTop raises and the compose scroll job
 * clears.
 */
package com.rensavel.android.features.videogallery

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.model.ProductType
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.home.view.HubActivityScreen
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.ui.VideoPlaybackActivity
import com.rensavel.android.features.videogallery.category.VideoGalleryCategoryActivity
import com.rensavel.android.features.videogallery.composables.FeaturedVideoGalleryScreen
import app.di4.ResourceUtils
import app.startup2.DarkModeChecker
import app.ui.binding2.VideoGalleryBinding
import scrolling.ScrollToTopHandler
import app.videogallery2.VideoGalleryTracker
import app.video5.PlaylistViewModelFactory
import app.video5.VideoGalleryViewModel
import theme.GalleryTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Dependencies are injected by DaggerFragment before the lifecycle callbacks below run, so the
 * lateinit fields are ready by the time they are used.
 */
class FragmentVideoGallery : DaggerFragment(), ScrollToTopHandler {

    @Inject
    lateinit var viewModelFactory: PlaylistViewModelFactory
    @Inject
    lateinit var darkModeChecker: DarkModeChecker

    /**
     * Created lazily on first access with the injected factory, so it must not be touched before
     * injection has happened.
     */
    private val viewModel: VideoGalleryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var uiUtils: UiUtils

    private var _binding: VideoGalleryBinding? = null
    /**
     * The non-null accessor throws if used outside the window between onCreateView and
     * onDestroyView.
     */
    private val binding: VideoGalleryBinding get() = _binding!!

    @Inject lateinit var videoGalleryAnalyticsInteractor: VideoGalleryTracker
    companion object {
        fun newInstance() = FragmentVideoGallery()
    }

    @Composable
    private fun GalleryTopAppBar() {
        TopAppBar(
            backgroundColor = MaterialTheme.colorScheme.background,
            contentPadding = PaddingValues(0.dp),
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Uses a safe cast, so if the host activity is not a HubActivityScreen, tapping
                // the menu icon does nothing. The ripple is unbounded so it can spread past the
                // 24dp icon.
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = "Hamburger",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                        ) {
                            (requireActivity() as? HubActivityScreen)?.openProduct(ProductType.DASHBOARD)
                        }
                        .align(Alignment.CenterStart)
                        .testTag("hamburgerMenuButton"),
                    tint = MaterialTheme.colorScheme.onBackground,
                )
                // The title is aligned to the centre of the full-width Box, independent of the
                // icon's position at the start.
                Text(
                    stringResource(R.string.nav_item_video),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }

    /**
     * Reloads the gallery data when the orientation flag derived from the current context
     * no longer matches the one stored in the view model.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Example: if the stored flag is false and this check returns true, the flag is set to
        // true and the data reloads once; a later change that returns true again triggers no
        // reload.
        val isTablet = ResourceUtils.isTablet(requireContext())
        if (viewModel.isLandscapeOrientation != isTablet) {
            viewModel.isLandscapeOrientation = isTablet
            viewModel.loadInitialData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // view itself.
        _binding = VideoGalleryBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the destroyed view hierarchy; any binding access after
        // this point throws.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The tracker is reset on every pause, so tracked analytics state starts fresh each time
        // the fragment resumes.
        videoGalleryAnalyticsInteractor.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the flag before the gallery is composed, so the first onConfigurationChanged
        // comparison has a baseline to compare against.
        viewModel.isLandscapeOrientation = ResourceUtils.isTabletResource(resources)
        binding.composeView.setContent {
            GalleryTheme() {
                // The scaffold is pushed below the status bar inset. The gallery then adds the
                // scaffold's inner top padding, which is the top bar's height, so its content
                // starts below the bar.
                Scaffold(modifier = Modifier.padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
                    topBar = {
                    GalleryTopAppBar()
                },
                    containerColor = MaterialTheme.colorScheme.background) {
                    // The indexed assignments on LAUNCHER call its set operator with the activity
                    // as the key and the playlist or placement as the value. Each callback logs
                    // analytics before navigating. Ad views report the same position info as both
                    // a scroll and an item view. When the scroll job finishes, the flag is cleared
                    // so a later scrollToTop request can set it again.
                    FeaturedVideoGalleryScreen(modifier = Modifier.padding(top = it.calculateTopPadding()),
                        viewModel = viewModel,
                        onSeeMoreClicked = { playlist: Playlist ->
                            videoGalleryAnalyticsInteractor.onSeeMoreClicked(playlist)
                            VideoGalleryCategoryActivity.LAUNCHER[requireActivity()] = playlist
                        },
                        onVideoClicked = { videoClickDetails ->
                            videoGalleryAnalyticsInteractor.onVideoClicked(videoClickDetails)
                            VideoPlaybackActivity.LAUNCHER[requireActivity(), videoClickDetails] =
                                PlacementType.VIDEO_GALLERY
                        },
                        onAdItemViewed = { scrollToPositionInfo ->
                            videoGalleryAnalyticsInteractor.onScrolled(scrollToPositionInfo)
                            videoGalleryAnalyticsInteractor.onItemViewed(scrollToPositionInfo)
                        },
                        onScrollTopJobCompleted = {
                            viewModel.updateScrollToTop(updateScrollPosition = false)
                        },
                        context = requireContext(),
                        lifecycleOwner = viewLifecycleOwner,
                        cacheTimeout = viewModel.cacheTimeout)
                }
            }
        }
    }

    override fun scrollToTop() {
        // Requests made while the fragment is not visible are dropped rather than queued, so no
        // scroll happens when it later becomes visible.
        if(isVisible) {
            viewModel.updateScrollToTop(updateScrollPosition = true)
        }
    }
}
