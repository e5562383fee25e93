/*
 * Background WorkManager job that reads a source name and a widget id from its input data and asks
 * the injected WidgetManager to redraw either one home-screen widget or all of them. The field is
 * filled by DaggerInjector at the start of doWork, so it must not be read before that call.
 */
package com.rensavel.android.features.widget.workers

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.injection.DaggerInjector
import javax.inject.Inject
import app.telemetry2.TelemetrySource
import app.widget.WidgetManager

class WidgetDataWorker(
    context: Context,
    workerParams: WorkerParameters,
) :
    CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var widgetPresenter: WidgetManager

    override suspend fun doWork(): Result {
        DaggerInjector.inject(this)
        val sourceName = inputData.getString("arg_source")
        if (sourceName.isNullOrEmpty()) return Result.failure()
        // A missing id defaults to 0, which equals INVALID_APPWIDGET_ID, so the refresh-all branch
        // is taken.
        val widgetId = inputData.getInt("arg_widget_id", 0)
        // valueOf throws if the name matches no TelemetrySource constant; only a missing or empty
        // name gives a failure result.
        val source = TelemetrySource.valueOf(sourceName)
        when (widgetId) {
            AppWidgetManager.INVALID_APPWIDGET_ID ->
                widgetPresenter.refreshAllWidgets(
                    applicationContext,
                    source,
                )
            else ->
                widgetPresenter.refreshWidgetById(
                    applicationContext,
                    widgetId,
                    source,
                )
        }
        return Result.success()
    }

    companion object
}
