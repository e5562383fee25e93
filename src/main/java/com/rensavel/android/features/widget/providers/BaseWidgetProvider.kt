/*
 * Handles the home-screen widget broadcasts shared by the widget provider subclasses. It injects
 * dependencies, reads two refresh flags from the incoming intent, and lets AppWidgetProvider
 * dispatch to the update, delete and restore callbacks. onReceive must run first, because it fills
 * the injected fields and sets dataRefresh and dataRefreshing, which onUpdate reads. When a
 * refresh is requested, onUpdate enqueues background work for each widget and may open
 * WidgetDialogActivity or reload while offline. Otherwise it builds RemoteViews from each widget's
 * view model on the IO dispatcher and pushes them to AppWidgetManager, while delete and restore
 * only forward widget ids to WidgetManager.
 */
package com.rensavel.android.features.widget.providers

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.rensavel.android.features.widget.view.WidgetDialogActivity
import app.core.DispatcherProvider
import app.injection.DaggerInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.log.Logger2
import app.widget.WidgetManager
import app.startup2.NetworkPowerState
import utils.getSimpleClassName
import utils.isConnected
import app.widget2.WeatherWidgetRemoteViews
import app.widget.work.WidgetWorkScheduler

abstract class BaseWidgetProvider : AppWidgetProvider() {
    @Inject
    lateinit var widgetViewBuilder: WeatherWidgetRemoteViews

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var simpleWidgetPresenter: WidgetManager

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var widgetWorkManager: WidgetWorkScheduler

    @Inject
    lateinit var batteryDataSaverUtil: NetworkPowerState

    /**
     * Both flags are set from the intent on every broadcast, so neither carries over from an
     * earlier one: a missing extra or a null intent resets it to false.
     */
    private var dataRefresh = false
    private var dataRefreshing = false

    override fun onDeleted(
        context: Context?,
        appWidgetIds: IntArray?,
    ) {
        super.onDeleted(context, appWidgetIds)

        appWidgetIds?.forEach { appWidgetId ->
            simpleWidgetPresenter.onWidgetDeleted(appWidgetId)
        }
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // Injection and flag reading must come before super.onReceive, which calls onUpdate,
        // onDeleted or onRestored synchronously, and those read the lateinit fields and the flags.
        DaggerInjector.injectReceiver(this, context)
        dataRefresh = intent?.getBooleanExtra("_DataRefreshTWN", false) ?: false
        dataRefreshing = intent?.getBooleanExtra("_DataRefreshingTWN", false) ?: false
        super.onReceive(context, intent)
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?,
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)

        // Only the new ids are forwarded; the ids the widgets had before the restore are ignored.
        newWidgetIds?.forEach { appWidgetId ->
            simpleWidgetPresenter.onWidgetRestored(appWidgetId)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger2.getInstance().debug(this.getSimpleClassName(), "onUpdate")

        // A requested refresh only schedules work per widget; the views are not rebuilt here
        if (dataRefresh) {
            appWidgetIds.forEach { appWidgetId ->
                widgetWorkManager.enqueueOnDemandRefresh(appWidgetId)
                // This is checked inside the loop, once per widget id, after that widget's refresh
                // has already been enqueued.
                if (batteryDataSaverUtil.isPowerSaveEnabled() || batteryDataSaverUtil.isDataSaverOn()) {
                    val dialogIntent =
                        Intent(
                            context,
                            WidgetDialogActivity::class.java,
                        )
                    // NEW_TASK is required because the context here belongs to a broadcast
                    // receiver, not an Activity.
                    dialogIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(dialogIntent)
                } else if (!connectivityManager.isConnected()) {
                    // With no connection the widget is reloaded on the IO dispatcher; when
                    // connected, nothing happens here beyond the enqueued work.
                    CoroutineScope(dispatcherProvider.ioDispatcher).launch {
                        simpleWidgetPresenter.reloadWidget(context, appWidgetId)
                    }
                }
            }
            return
        }

        // The work runs in a new scope and continues after onUpdate returns, so the views are
        // updated asynchronously on the IO dispatcher.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            for (appWidgetId in appWidgetIds) {
                val widgetViewModel = simpleWidgetPresenter.getWidgetViewModel(appWidgetId)
                // A widget with no view model is skipped and keeps its current views.
                if (widgetViewModel != null) {
                    val rv =
                        widgetViewBuilder.createRemoteViews(
                            context,
                            widgetViewModel,
                            appWidgetId,
                            dataRefreshing,
                        )
                    // A failure for one widget is logged, and the loop continues with the next id.
                    try {
                        appWidgetManager.updateAppWidget(appWidgetId, rv)
                    } catch (e: Exception) {
                        Logger2.getInstance().errorWithThrowable(
                            "BaseWidgetProvider",
                            "Error updating widget with new content",
                            e,
                        )
                    }
                }
            }
        }
    }

    companion object
}
