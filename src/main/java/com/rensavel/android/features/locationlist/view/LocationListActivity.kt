/*
 * Hosts a Compose screen that lists saved locations and drives it through LocationListViewModel.
 * onCreate sets orientation, inflates the binding and watches list update events, turning each
 * LocationsUpdated event into a snackbar whose undo action hands the event's data back to the view
 * model. onPostCreate puts the Compose content into that binding, with a Scaffold that switches
 * between a normal top bar and an edit-mode top bar based on viewModel.isEditMode. Observers for
 * permission status, selection and empty-list events are added in onResume only when locations
 * exist, and are removed again in onPause, so each resume adds one set.
 */
package com.rensavel.android.features.locationlist.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.overview.tracking.ClickTracker
import com.google.android.material.snackbar.Snackbar
import com.rensavel.android.common.ui.SystemBarsAppearanceManager
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.locationlist.model.LocationListItemModel
import dagger.android.support.DaggerAppCompatActivity
import layout.binding.ComposeLayoutBinding
import i0.c_2
import i0.f_2
import i0.g_2
import javax.inject.Inject
import res.R
import screens.LocationListContent
import search.TelemetryCaller
import theme.AppTheme
import theme.DarkBackground
import theme.LightBackground
import utils.isLargeScreen
import utils.isTabletResource
import app.locationlist.ui.LocationListViewModelFactory
import x.l

class LocationListActivity : DaggerAppCompatActivity() {
    /**
     * Feeds the viewModels delegate and also exposes locationPermissionPresenter, whose
     * permissionRequestStatus is observed in onResume and cleared in onPause and onDestroy.
     */
    @Inject
    lateinit var viewModelFactory: LocationListViewModelFactory
    /**
     * Its trackVisibility(this) is called from the add button, on empty-list events, and from
     * onResume when there are no locations.
     */
    @Inject
    lateinit var showLocationSearchAction: TelemetryCaller
    @Inject
    lateinit var locationListAnalyticsInteractor: ClickTracker

    /**
     * Assigned in onCreate and read by onPostCreate and showRemovalSnackbar, so any use before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComposeLayoutBinding
    /**
     * Created lazily on first access with the injected factory. The first access is in onCreate
     * after super.onCreate, which is where DaggerAppCompatActivity has already run injection.
     */
    private val viewModel: LocationListViewModel by viewModels { viewModelFactory }
    /**
     * Attached in onCreate and detached in onDestroy, so it is bound for the whole life of the
     * activity.
     */
    private val systemBarsAppearanceManager = SystemBarsAppearanceManager()

    /**
     * Top bar shown outside edit mode. Back closes the activity, and edit calls setEditMode(true),
     * which makes the Scaffold in onPostCreate choose the edit-mode bar instead.
     */
    @Composable
    private fun LocationListTopAppBar() {
        val backgroundColor = MaterialTheme.colorScheme.A()
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.location_list_title)) },
            navigationIcon = {
                IconButton(
                    onClick = { finish() },
                    modifier = Modifier.testTag("back-button"),
                    enabled = true
                ) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(
                    onClick = { showLocationSearchAction.trackVisibility(this@LocationListActivity) },
                    modifier = Modifier.testTag("add-button").padding(end = 0.dp),
                    enabled = true
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
                IconButton(
                    onClick = { viewModel.setEditMode(true) },
                    modifier = Modifier.testTag("edit-button"),
                    enabled = true
                ) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
            },
            backgroundColor = backgroundColor
        )
    }

    /**
     * Top bar for edit mode, whose colours, title and delete button all depend on
     * selectedLocationsCount.
     */
    @Composable
    private fun LocationListTopAppBarEditMode() {
        var backgroundColor = MaterialTheme.colorScheme.A()
        var contentColor = MaterialTheme.colorScheme.p()
        // With 0 selected, it keeps theme colours and the "select locations" title. With 3
        // selected, it uses the edit-mode background, white content and the plural string for
        // quantity 3.
        if (viewModel.selectedLocationsCount > 0) {
            backgroundColor = colorResource(id = R.color.location_list_edit_mode_background)
            contentColor = Color(0xFFFFFFFF)
        }
        val selectedCount = viewModel.selectedLocationsCount
        val title = if (selectedCount == 0) {
            stringResource(id = R.string.location_list_select_locations)
        } else {
            // The plural form is chosen by selectedCount, and the count is also passed as a String
            // format argument.
            resources.getQuantityString(R.plurals.location_list_selected, selectedCount, selectedCount.toString())
        }
        // One icon is used when nothing is selected and another as soon as at least one item is
        // selected.
        val exitIcon = if (viewModel.selectedLocationsCount == 0) c_2.a(Icons.Default) else f_2.a(Icons.Default)
        TopAppBar(backgroundColor = backgroundColor, contentColor = contentColor) {
            Box(modifier = Modifier.l()) {
                // Leaves edit mode whatever the current selection is.
                IconButton(
                    onClick = { viewModel.setEditMode(false) },
                    modifier = Modifier.align(Alignment.h()).testTag("exit-edit-button"),
                    enabled = true
                ) {
                    Icon(imageVector = exitIcon, contentDescription = "ExitEditMode", tint = contentColor)
                }
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.e()),
                    color = contentColor,
                    textAlign = TextAlign.a(),
                    maxLines = 1,
                    style = MaterialTheme.typography.o()
                )
                // Delete is only offered while something is selected. Any LocationsUpdated event
                // the view model then emits is handled by the observer registered in onCreate.
                if (viewModel.selectedLocationsCount > 0) {
                    IconButton(
                        onClick = { viewModel.deleteSelectedLocations() },
                        modifier = Modifier.testTag("delete-button").align(Alignment.f()),
                        enabled = true
                    ) {
                        Icon(imageVector = g_2.a(Icons.Default), contentDescription = "DeleteButton", tint = contentColor)
                    }
                }
            }
        }
    }

    /**
     * Shows a long snackbar anchored on binding.root. Its undo action passes the event's list,
     * subscriptions and selected item unchanged to undoRemoval.
     */
    private fun showRemovalSnackbar(
        locationsList: List<LocationListItemModel>,
        oldSubscriptions: MutableMap<String, LocationModel>,
        selectedLocation: LocationListItemModel,
        selectedIndex: Int
    ) {
        // selectedIndex picks the plural form and is also the formatted number in the message.
        val snackMessage =
            resources.getQuantityString(R.plurals.location_list_deleted, selectedIndex, selectedIndex.toString())
        val snackbar = Snackbar.make(binding.root, snackMessage, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) { undoRemoval(locationsList, oldSubscriptions, selectedLocation, it) }
        // Uses the white colour resource, resolved with a null theme.
        snackbar.setActionTextColor(resources.getColor(R.color.white, null))
        snackbar.show()
    }

    /**
     * Restores the state captured in the LocationsUpdated event by passing it straight to
     * updateLocations.
     */
    private fun undoRemoval(
        locationsList: List<LocationListItemModel>,
        oldSubscriptions: MutableMap<String, LocationModel>,
        selectedLocation: LocationListItemModel,
        view: View
    ) {
        viewModel.updateLocations(locationsList, oldSubscriptions, selectedLocation)
    }

    // region public helpers

    fun refreshLocations() {
        viewModel.refresh()
    }

    // endregion
    // region Base Activity Overrides

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 132 only triggers refreshCanEdit. Other request codes skip this step but
        // still reach the extras check below.
        if (requestCode == 132) {
            viewModel.refreshCanEdit()
        }

        // Pass the result through when returning from location search
        data?.let { intent ->
            intent.extras?.let {
                // Only the presence of the key matters, not its value or resultCode. The whole
                // intent is forwarded as RESULT_OK and the activity closes.
                if (it.containsKey("isReturningFromLocationSearchActivity")) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-large screens are locked to portrait, while large screens keep their free
        // orientation.
        if (!isLargeScreen()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The tablet resource flag is what the view model receives as its landscape setting.
        viewModel.setLandscapeOrientation(resources.isTabletResource())
        binding = ComposeLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        systemBarsAppearanceManager.attach(this)
        locationListAnalyticsInteractor.trackSavedLocations()
        // The observer is tied to this activity's lifecycle. Only LocationsUpdated events are
        // acted on, and any other ListUpdateEvent is ignored.
        viewModel.listUpdateEvent.observe(this, Observer {
            if (it is LocationListViewModel.ListUpdateEvent.LocationsUpdated) {
                showRemovalSnackbar(it.locationsList, it.oldSubscriptions, it.selectedLocation, it.selectedIndex)
            }
        })
    }

    override fun onDestroy() {
        systemBarsAppearanceManager.detach(this)
        // Repeats the removals done in onPause for the permission and empty-list observers.
        viewModelFactory.locationPermissionPresenter.permissionRequestStatus.removeObservers(this)
        viewModel.emptyListEvent.removeObservers(this)
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Relies on binding already being inflated, which holds because onPostCreate runs after
        // onCreate.
        binding.composeView.setContent {
            AppTheme {
                val backgroundColor = if (isSystemInDarkTheme()) DarkBackground else LightBackground
                Scaffold(
                    topBar = {
                        if (!viewModel.isEditMode) {
                            LocationListTopAppBar()
                        } else {
                            LocationListTopAppBarEditMode()
                        }
                    },
                    backgroundColor = backgroundColor
                ) {
                    LocationListContent(viewModel = viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Either check being true counts as having locations, and both observer setup and refresh
        // depend on it.
        if (viewModel.hasLocation() || viewModel.locations.isNotEmpty()) {
            refreshLocations()
            // These observers are added on every resume and removed in onPause, so they do not
            // pile up across resumes.
            viewModelFactory.locationPermissionPresenter.permissionRequestStatus.observe(this, Observer { viewModel.refreshCanEdit() })
            viewModel.selectionEvent.observe(this, Observer {
                // A selection event ends the screen with result code 543.
                setResult(543)
                finish()
            })
            viewModel.emptyListEvent.observe(this, Observer {
                showLocationSearchAction.trackVisibility(this)
            })
        } else {
            // With no locations, no observers are registered and trackVisibility is called at
            // once, so onPause's removals find nothing to remove.
            showLocationSearchAction.trackVisibility(this)
        }

    }

    override fun onPause() {
        // Observers are removed before super.onPause, matching the registrations made in onResume.
        viewModelFactory.locationPermissionPresenter.permissionRequestStatus.removeObservers(this)
        viewModel.selectionEvent.removeObservers(this)
        viewModel.emptyListEvent.removeObservers(this)
        super.onPause()
    }

    // endregion

    companion object
}
