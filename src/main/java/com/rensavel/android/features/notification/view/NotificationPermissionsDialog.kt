/*
 * Compose-rendered dialog that takes the user through a location-permission step, a
 * notification-permission step and a finishing step. The view model's LiveData step decides which
 * content is drawn and whether the progress bar and skip button appear. User taps call back into
 * the view model, which makes the permission requests and moves the step on. The activity-result
 * launcher handles the return from the started activity, onResume re-reads the step, and onStart
 * sizes the window before the dialog is shown.
 */
package com.rensavel.android.features.notification.view

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.notification.view.NotificationPermissionViewModel.PermissionStep
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import notification.LocationPermissionContent
import notification.NotificationPermissionContent
import notification.PermissionProgress
import notification.PermissionsDoneContent
import notification.ProgressInfo
import notification.SkipNowButton
import theme.SpaceCardView
import notification.ui.DaldeVelViewModelFactory

class NotificationPermissionsDialog : DaggerDialogFragment() {
    @Inject
    lateinit var factory: DaldeVelViewModelFactory

    /**
     * Lazy, so the factory is first read after DaggerDialogFragment has injected it in onAttach.
     */
    private val viewModel by viewModels<NotificationPermissionViewModel> { factory }
    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // When the launched activity returns on Android 13 or later, the user is sent on to
            // the app settings; on older versions the result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.openAppSettings(requireActivity())
            }
        }

    /**
     * Attached to the dialog's dismiss listener in onCreateView, not to a back-press callback, so
     * it runs however the dialog closes.
     */
    fun handleBackPress() {
        // On the finishing step, closing counts as accepting; on any other step it is treated like
        // the skip button.
        if (viewModel.state.value is PermissionStep.PermissionStepDone) {
            viewModel.onAlwaysAllowClick()
        } else {
            viewModel.onLocationStepContinue()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set when the view is created, so the listener is attached to the dialog that this
        // fragment shows.
        dialog?.setOnDismissListener { handleBackPress() }
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SpaceCardView {
                    Surface(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState()),
                        shape = RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.surface,
                    ) {
                        // This stays null until the LiveData has a value, so the code below uses
                        // safe calls and has a null branch that draws nothing.
                        val state by viewModel.state.observeAsState()
                        Box {
                            Column {
                                // The progress bar only appears for steps that have a percentage,
                                // and an empty string stands in for a missing label.
                                state?.percentage?.let {
                                    PermissionProgress(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                top = dimensionResource(R.dimen.spacing_s),
                                                start = dimensionResource(R.dimen.spacing_xxs),
                                                end = dimensionResource(R.dimen.spacing_xxs),
                                            ),
                                        ProgressInfo(
                                            it,
                                            state?.getLabel(requireContext()) ?: "",
                                        ),
                                    )
                                }
                                // This is shared by both permission steps; the finishing step
                                // builds its own modifier with a fixed 32 dp bottom gap.
                                val stepModifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            top = dimensionResource(R.dimen.spacing_m),
                                            bottom = dimensionResource(R.dimen.spacing_full),
                                        )
                                when (state) {
                                    is PermissionStep.LocationPermissionStep -> {
                                        LocationPermissionContent(stepModifier) {
                                            viewModel.requestLocationPermission(requireActivity())
                                        }
                                    }

                                    is PermissionStep.NotificationPermissionStep -> {
                                        // The body of a composable runs again on every
                                        // recomposition while this step is shown, so this call is
                                        // repeated too, not made once.
                                        viewModel.onNotificationStepSkip()
                                        NotificationPermissionContent(stepModifier) {
                                            viewModel.requestNotificationPermission(
                                                requireActivity(),
                                                permissionLauncher,
                                            )
                                        }
                                    }

                                    is PermissionStep.PermissionStepDone -> {
                                        // Runs whenever the finishing step is composed, before its
                                        // content is drawn.
                                        viewModel.onNotificationStepContinue()
                                        PermissionsDoneContent(
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    top = dimensionResource(R.dimen.spacing_m),
                                                    bottom = 32.dp,
                                                ),
                                        ) {
                                            // The accept action on the finishing step, followed by
                                            // closing the dialog.
                                            viewModel.onAlwaysAllowClick()
                                            dismiss()
                                        }
                                    }

                                    null -> {}

                                    else -> {}
                                }
                            }
                            // Box stacks its children, so the skip button is drawn over the column
                            // on every step except the finishing one, including while the state is
                            // still null.
                            if (state !is PermissionStep.PermissionStepDone) {
                                SkipNowButton {
                                    viewModel.onLocationStepContinue()
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the step each time the dialog comes back to the foreground, for example after
        // the system permission prompt or the settings screen closes.
        viewModel.updateStep()
    }

    override fun onStart() {
        // Tablets let the dialog wrap its content; phones get a fixed width.
        when (UiUtils().isTablet(requireContext())) {
            true -> {
                dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

            false -> {
                // Uses the system display metrics, not the window's own size. The Rect width is
                // just widthPixels, so a 1080 px wide screen gives 972 px.
                val displayMetrics = Resources.getSystem().displayMetrics
                val screenWidth =
                    (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.9f)
                dialog?.window?.setLayout(screenWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // Clears the window's default background so that the Surface's 12 dp rounded corners are
        // what shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called last because DialogFragment.onStart shows the dialog, so the size and background
        // are already set when it first appears.
        super.onStart()
    }
}
