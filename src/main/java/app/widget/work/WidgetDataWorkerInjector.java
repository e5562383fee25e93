/*
 * Assigns the given WidgetManager to the worker's public widgetPresenter field, replacing any
 * earlier value.
 */
package app.widget.work;

import app.widget.WidgetManager;

import com.rensavel.android.features.widget.workers.WidgetDataWorker;

public abstract class WidgetDataWorkerInjector {

    public static void injectDependency(WidgetDataWorker widgetDataWorker, WidgetManager interactor) {
        widgetDataWorker.widgetPresenter = interactor;
    }

}
