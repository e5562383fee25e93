/*
 * Reads and writes the article video autoplay preference in shared preferences, recording an
 * analytics click event for each change.
 */
package app.settings2;

import analytics3.SingleClickTracker;

import app.core.prefs.SharedPrefsStore;

import kotlin.jvm.internal.Intrinsics;

import prefs.ext.PrefsKt;

public final class ArticleVideoAutoPlaySettings {
    private final SharedPrefsStore appSharedPreferences;
    private final SingleClickTracker clickEventNoCounter;

    public ArticleVideoAutoPlaySettings(SharedPrefsStore appSharedPreferences, SingleClickTracker clickEventNoCounter)
    {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        this.appSharedPreferences = appSharedPreferences;
        this.clickEventNoCounter = clickEventNoCounter;
    }

    public final boolean isArticleVideoAutoPlayOn()
    {
        return PrefsKt.isVideoAutoplayEnabled(appSharedPreferences);
    }

    public final void setArticleVideoAutoPlayOn(boolean enabled)
    {
        // The event name follows the new value, so turning autoplay off records the off event; it
        // is sent on every call, even when the value does not change.
        String eventName = enabled ? "settingsArticleVideoAutoPlayOn" : "settingsArticleVideoAutoPlayOff";
        clickEventNoCounter.trackEvent(eventName, "settings");
        PrefsKt.setVideoAutoplayEnabled(appSharedPreferences, enabled);
    }
}
