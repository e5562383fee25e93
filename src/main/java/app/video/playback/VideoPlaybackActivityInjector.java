/*
 * Static setters that put each dependency of VideoPlaybackActivity into its matching public field.
 * Each method writes exactly one field and reads nothing, so the methods may run in any order, and
 * a field stays unset until its method runs. No argument is checked, so a null is stored as is.
 * Several method names don't match the type they store; the comments below say which field each
 * one sets.
 */
package app.video.playback;

import com.rensavel.android.features.video.ui.VideoPlaybackActivity;

import ads.experiment.OverviewExperimentAdParams;

import ads2.AdPresenter;

import app.analytics2.AdComScoreTracker;
import app.analytics2.VideoAnalyticsListener;
import app.analytics3.RemoteConfigManager;
import app.di4.AdvancedLocationManager;
import app.serialization.AppLocale;

import partner.PartnerMatcher;

public abstract class VideoPlaybackActivityInjector {

    public static void injectAdPresenter(VideoPlaybackActivity videoPlaybackActivity, AdPresenter adPresenter) {
        videoPlaybackActivity.adPresenter = adPresenter;
    }

    /**
     * Sets the advanced location manager field, not a playback tracker.
     */
    public static void injectPlaybackTracker(VideoPlaybackActivity videoPlaybackActivity, AdvancedLocationManager advancedLocationManager) {
        videoPlaybackActivity.advancedLocationManager = advancedLocationManager;
    }

    public static void injectAppLocale(VideoPlaybackActivity videoPlaybackActivity, AppLocale appLocale) {
        videoPlaybackActivity.appLocale = appLocale;
    }

    /**
     * Stores the overview experiment ad parameters, not a marketing interactor.
     */
    public static void injectMarketingInteractor(VideoPlaybackActivity videoPlaybackActivity, OverviewExperimentAdParams overviewExperimentAdParams) {
        videoPlaybackActivity.overviewExperimentAdParams = overviewExperimentAdParams;
    }

    /**
     * Stores the remote-config manager, not a privacy-consent object.
     */
    public static void injectPrivacyConsent(VideoPlaybackActivity videoPlaybackActivity, RemoteConfigManager remoteConfigManager) {
        videoPlaybackActivity.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Stores the AdComScoreTracker instance, not an ads coordinator.
     */
    public static void injectAdsCoordinator(VideoPlaybackActivity videoPlaybackActivity, AdComScoreTracker adComScoreTracker) {
        videoPlaybackActivity.adComScoreTracker = adComScoreTracker;
    }

    /**
     * Stores the video analytics listener.
     */
    public static void injectAdsTracker(VideoPlaybackActivity videoPlaybackActivity, VideoAnalyticsListener videoAnalyticsListener) {
        videoPlaybackActivity.videoAnalyticsListener = videoAnalyticsListener;
    }

    /**
     * Stores the partner matcher, not a navigator.
     */
    public static void injectNavigator(VideoPlaybackActivity videoPlaybackActivity, PartnerMatcher partnerMatcher) {
        videoPlaybackActivity.partnerMatcher = partnerMatcher;
    }

    public static void injectViewModelFactory(VideoPlaybackActivity videoPlaybackActivity, VideoPlaylistViewModelFactory videoPlaylistViewModelFactory) {
        videoPlaybackActivity.videoPlaylistViewModelFactory = videoPlaylistViewModelFactory;
    }

    public static void injectScrollHelper(VideoPlaybackActivity videoPlaybackActivity, ScrollHelper liveRadarScrollHelper) {
        videoPlaybackActivity.scrollHelper = liveRadarScrollHelper;
    }
}
