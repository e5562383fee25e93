/*
 * Hosts a Compose settings screen driven by a SettingsViewModel that is built from an injected
 * factory. On attach it registers an activity-result launcher against the injected registry, and
 * whenever the launched activity returns it sends a HOME_AND_LOCK toggle event. The composed UI
 * watches the view model's messages and turns each permission-denied message into a ShowMessage or
 * ShowLocationRationale event. It renders sections from settingsStateLive and sends every section
 * event back to onEvent. Pausing commits changes and may publish a fragment result, and resuming
 * rechecks location permission and reapplies the home/lock setting.
 */
package com.rensavel.weathereyeandroid.unified.fragments.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.weathereyeandroid.unified.fragments.settings.SettingsMessage.HomeLockPermissionDenied
import com.rensavel.weathereyeandroid.unified.fragments.settings.SettingsMessage.LocationPermissionDenied
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem
import settingssections.generalSection
import settingssections.PreferencesSection
import settingssections.UnitMeasurementSection
import app.settings3.SettingsState
import settingsscreen.SettingsTopBar
import app.settings3.SettingsViewModelFactory
import screen.Screen
import theme.AppTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class NewFragmentSettings : DaggerFragment(), Screen {

    @Inject
    lateinit var factory: SettingsViewModelFactory

    /**
     * The view model is created lazily on first access, so it must not be touched before onAttach
     * has injected factory; otherwise reading the lateinit throws.
     */
    private val viewModel by viewModels<SettingsViewModel> { factory }

    @Inject
    lateinit var registry: ActivityResultRegistry
    /**
     * Assigned in onAttach, and used only when a HomeLockPermissionDenied message is handled.
     */
    private lateinit var notificationPermissionResult: ActivityResultLauncher<Intent>

    companion object {
        // The "Location" key is always written, even when it is null, while "HighlightTarget" is
        // written only for a non-null value, so a reader sees it as absent rather than null.
        fun newInstance(location: LocationModel?, highlightTarget: String?): NewFragmentSettings =
            NewFragmentSettings().apply {
                arguments = Bundle().apply {
                    putParcelable("Location", location)
                    highlightTarget?.let { putString("HighlightTarget", it) }
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens here because registerForActivityResult must be called before the
        // fragment is created, and it comes after super.onAttach so that the injected registry is
        // already set.
        notificationPermissionResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                registry
            ) {
                // The result code and data are ignored, so any return from the launched activity,
                // including a cancel, sends the same toggle event.
                viewModel.onEvent(
                    SettingsEvent.SettingToggled(SettingItem.SettingType.HOME_AND_LOCK)
                )
            }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // With the Unit key this runs once per composition, and the observer is tied to
                // the view lifecycle, so it is removed when the view is destroyed.
                LaunchedEffect(Unit) {
                    viewModel.messages.observe(viewLifecycleOwner) { message ->
                        when (message) {
                            // The launcher is passed along so the view model can start an activity
                            // whose return leads back to the toggle callback in onAttach.
                            HomeLockPermissionDenied -> {
                                viewModel.onEvent(
                                    SettingsEvent.ShowMessage(
                                        activity = requireActivity(),
                                        messageRes = R.string.location_permission_required_allow,
                                        startForResult = notificationPermissionResult
                                    )
                                )
                            }
                            // This handles denial differently: it shows a rationale through the
                            // activity and passes no launcher.
                            LocationPermissionDenied -> {
                                viewModel.onEvent(
                                    SettingsEvent.ShowLocationRationale(requireActivity())
                                )
                            }
                        }
                    }
                }
                AppTheme {
                    // Collect settings state
                    val settings by viewModel.settingsStateLive.observeAsState(SettingsState())
                    // A new SettingsState() stands in as the initial value until the LiveData
                    // emits, so the sections always have data to draw.
                    Scaffold(
                        modifier = Modifier
                            .testTag("FragmentSettingsPage"),
                        topBar = SettingsTopBar.content,
                        containerColor = colorResource(R.color.fragment_settings_background),
                        contentColor = colorResource(R.color.color_on_primary_container)
                    ) { padding ->
                        // Display the list
                        Surface(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding),
                            color = Color.Transparent
                        ) {
                            // Scrolling is applied before the padding, so the padding sits inside
                            // the scrollable area, and no bottom padding is set.
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                                    .padding(
                                        start = dimensionResource(id = R.dimen.spacing_xs),
                                        top = dimensionResource(id = R.dimen.spacing_xs),
                                        end = dimensionResource(id = R.dimen.spacing_xs)
                                    )
                            ) {
                                settings.generalSettings.generalSection { event -> viewModel.onEvent(event) }

                                // This check runs on each recomposition, and the preferences
                                // section and its leading spacer appear only while it returns
                                // true.
                                if (viewModel.isPerAppLanguageEnabled()) {
                                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_xs)))
                                    settings.preferencesSettings.PreferencesSection { event -> viewModel.onEvent(event) }
                                }

                                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_xs)))
                                settings.unitAndMeasurementSettings.UnitMeasurementSection { event ->
                                    viewModel.onEvent(
                                        event
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun onPause() {
        super.onPause()
        // commitChanges is called on every pause, but the result is published only when it returns
        // true. Any listener must use the same request key and read the same param name.
        if (viewModel.commitChanges()) {
            setFragmentResult(
                requestKey = "SETTINGS_CHANGED_KEY",
                bundleOf("SETTINGS_CHANGED_PARAM" to true)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission state is refreshed first, so the home/lock reapply that follows runs against
        // the current permission state.
        viewModel.resumeLocationPermission()
        viewModel.onEvent(SettingsEvent.ReapplyHomeLock(requireActivity()))
    }

}
