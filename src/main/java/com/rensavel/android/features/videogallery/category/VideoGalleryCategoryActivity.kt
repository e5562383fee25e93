/*
 * Shows the videos of one playlist in a Compose screen under a top bar with a back icon and the
 * playlist title. The playlist arrives as a parcelable intent extra that start writes and onCreate
 * reads under the same key. Its url goes to the view model on creation and again whenever the
 * screen calls its reload callback. Picking a video opens the playback activity with that video
 * tied to this playlist and the video gallery placement.
 */
package com.rensavel.android.features.videogallery.category

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.video.model.PlacementType
import com.rensavel.android.features.video.model.Playlist
import com.rensavel.android.features.video.ui.VideoPlaybackActivity
import com.rensavel.android.features.videogallery.composables.VideoGalleryCategoryScreen
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import theme.AppTheme
import app.di4.ResourceUtils
import viewmodel.VideoGalleryCategoryViewModel
import viewmodel.VideoGalleryCategoryViewModelFactory

class VideoGalleryCategoryActivity : DaggerAppCompatActivity() {

    /**
     * Dagger fills this during onCreate, and the viewModels delegate reads it only when viewModel
     * is first accessed, which is after super.onCreate.
     */
    @Inject
    lateinit var viewModelFactory: VideoGalleryCategoryViewModelFactory
    private val viewModel by viewModels<VideoGalleryCategoryViewModel> { viewModelFactory }
    /**
     * Null until onCreate reads the extra, and it stays null if the extra is missing. In that case
     * the title is empty and an empty url is loaded.
     */
    private var playlist: Playlist? = null

    companion object {

        fun start(startingActivity: Activity, playlist: Playlist) {
            val intent = Intent(startingActivity, VideoGalleryCategoryActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("extra_playlist", playlist)
            startingActivity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets keep the orientation the system picks.
        if (!ResourceUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // This runs on every onCreate, including after a configuration change, so the view model
        // gets the current orientation.
        viewModel.setLandscapeOrientation(ResourceUtils.isLandscape(resources))

        // This must come before loadPlaylist and setContent, since both read playlist.
        playlist = intent.getParcelableExtra("extra_playlist")

        loadPlaylist()

        setContent {
            // Top padding equal to the status bar height keeps the bar from drawing under the
            // status bar.
            val insets = WindowInsets.statusBars.asPaddingValues()
            AppTheme {
                // The screen gets loadPlaylist as its reload action and a click handler that
                // copies the chosen video with this activity's playlist before starting playback.
                Scaffold(
                    modifier = Modifier.padding(top = insets.calculateTopPadding()),
                    topBar = { TopBar(playlist?.title.orEmpty()) },
                    backgroundColor = MaterialTheme.colorScheme.surface,
                ) { _ ->
                    VideoGalleryCategoryScreen(
                        viewModel,
                        ::loadPlaylist,
                        { video ->
                            VideoPlaybackActivity.start(
                                this@VideoGalleryCategoryActivity,
                                video.copy(playlist = playlist),
                                PlacementType.VIDEO_GALLERY
                            )
                        }
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar(title: String) {
        // Zero content padding lets the row's own spacing place the icon.
        TopAppBar(
            backgroundColor = MaterialTheme.colorScheme.surface,
            contentPadding = PaddingValues(0.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here. The outer padding offsets the icon, size fixes a
                // 24dp box, the unbounded ripple click covers that box and finishes the activity,
                // and the inner padding shrinks the drawn icon inside it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_no_padding),
                    contentDescription = "back",
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.spacing_xs))
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                            onClick = ::finish
                        )
                        .padding(dimensionResource(R.dimen.spacing_xxxs)),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.width(28.dp))
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
    }

    /**
     * A missing playlist or url sends an empty string to the view model.
     */
    private fun loadPlaylist() {
        viewModel.loadPlaylist(playlist?.url.orEmpty())
    }
}
