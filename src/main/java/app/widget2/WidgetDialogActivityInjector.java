/*
 * Static member-injection helper that assigns a SaverSettingsIntentFactory to a
 * WidgetDialogActivity's widgetDialogPresenter field, without a null check.
 */
package app.widget2;

import com.rensavel.android.features.widget.view.WidgetDialogActivity;

import app.widget.SaverSettingsIntentFactory;

public abstract class WidgetDialogActivityInjector {
    public static void injectDialogPresenter(WidgetDialogActivity instance, SaverSettingsIntentFactory widgetDialogPresenter) {
        instance.widgetDialogPresenter = widgetDialogPresenter;
    }
}
