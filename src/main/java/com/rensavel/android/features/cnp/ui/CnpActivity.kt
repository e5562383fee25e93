/*
 * Hosts the notification settings screen built in Compose and connects it to CnpLocationViewModel.
 * onCreate registers a permission launcher, then hands the screen the view model's UI state and
 * callbacks that pass this activity to the view model. It then watches the view model's events. An
 * Empty event closes this screen and opens location search, while a RequestPermissions event
 * starts the permission request. Both the permission result and onActivityResult end in
 * updateFollowMeState. Each resume flushes a pending notification.
 */
package com.rensavel.android.features.cnp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.rensavel.android.features.cnp.model.CnpLocationUiModel
import com.rensavel.android.features.cnp.model.NotificationType
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import resources.R
import app.cnp.compose.CnpScreen
import search.ShowLocationSearchAction
import theme.AppTheme
import cnp.CnpViewModelFactory

class CnpActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: CnpViewModelFactory

    @Inject
    lateinit var showLocationSearchAction: ShowLocationSearchAction

    /**
     * Created lazily on first access, which happens after super.onCreate, once injection has set
     * viewModelFactory.
     */
    private val viewModel: CnpLocationViewModel by viewModels { viewModelFactory }

    companion object {
        fun start(startingActivity: Activity) {
            startingActivity.startActivity(
                Intent(
                    startingActivity,
                    CnpActivity::class.java
                )
            )
        }
    }

    @Inject
    lateinit var registry: ActivityResultRegistry

    /**
     * Assigned only in registerResultLauncher, so launching before onCreate runs would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var startForResult: ActivityResultLauncher<Array<String>>

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun CnpTopAppBar() {
        TopAppBar(
            title = { Text(getString(R.string.title_notifications)) },
            navigationIcon = {
                IconButton(
                    onClick = { finish() },
                    modifier = Modifier.testTag("back-button"),
                    enabled = true
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )
    }

    private fun registerResultLauncher() {
        // Registers through the injected registry instead of the activity's own. The callback
        // ignores which permissions were granted and just re-reads the follow-me state.
        startForResult = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), registry
        ) {
            viewModel.updateFollowMeState()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 132 refresh the follow-me state
        if (requestCode == 132) {
            viewModel.updateFollowMeState()
        }
        // This check runs whatever the request code is. Any returned Intent carrying this extra
        // key is passed on to this activity's caller with RESULT_OK, and this screen then closes.
        if (data?.extras?.containsKey("isReturningFromLocationSearchActivity") == true) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen during onCreate, before the activity is started. It also
        // comes before the event observer, so startForResult already exists when the first
        // RequestPermissions event arrives.
        registerResultLauncher()
        setContent {
            AppTheme {
                Scaffold(
                    topBar = { CnpTopAppBar() },
                    content = { paddingValues ->
                        CnpScreen(
                            Modifier.padding(paddingValues),
                            viewModel.uiState,
                            { type: NotificationType, enabled: Boolean, location: CnpLocationUiModel ->
                                viewModel.onNotificationToggled(this@CnpActivity, type, enabled, location)
                            },
                            { viewModel.onAddLocationClicked(this@CnpActivity) },
                            { viewModel.onFollowMeClicked(this@CnpActivity) }
                        )
                    }
                )
            }
        }

        // Observing with this activity as lifecycle owner means events are delivered only while
        // the activity is at least started.
        viewModel.events.observe(this) { action ->
            when (action) {
                CnpLocationViewModel.Action.Empty -> {
                    finish()
                    // finish() only schedules the close, so the search screen is still launched
                    // from this activity.
                    showLocationSearchAction.start(this)
                }

                is CnpLocationViewModel.Action.RequestPermissions -> {
                    startForResult.launch(action.permissions)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after a permission dialog or another
        // screen closes.
        viewModel.flushPendingNotification()
    }
}
