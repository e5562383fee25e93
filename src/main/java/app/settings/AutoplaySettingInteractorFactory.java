/*
 * Static wrapper that builds the video autoplay settings through SettingsModule and rejects a null
 * result.
 */
package app.settings;

import app.core.prefs.SharedPrefsStore;
import app.settings2.ArticleVideoAutoPlaySettings;

import analytics3.SingleClickTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AutoplaySettingInteractorFactory implements Factory {
    /**
     * The store and tracker are passed through in the order the module expects, with no checks
     * added here.
     */
    public static ArticleVideoAutoPlaySettings provideAutoplaySettingInteractor(SettingsModule settingsModule, SharedPrefsStore sharedPrefsStore, SingleClickTracker singleClickTracker) {
        return (ArticleVideoAutoPlaySettings) Preconditions.checkNotNullFromProvides(settingsModule.provideAutoplaySettingInteractor(sharedPrefsStore, singleClickTracker));
    }
}
