/*
 * Static setters that write each dependency straight into a public field of FragmentVideoGallery,
 * one field per method, with no checks. The names do not follow the fields: injectSettings sets
 * playlistViewModelFactory and injectRepository sets darkModeChecker.
 */
package app.videogallery;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.videogallery.FragmentVideoGallery;

import app.startup2.DarkModeChecker;

import app.video5.PlaylistViewModelFactory;

import app.videogallery2.VideoGalleryTracker;

/**
 * Abstract with only static methods, so it is never instantiated.
 */
public abstract class VideoGalleryBinder {

    public static void injectSettings(
            FragmentVideoGallery obj,
            PlaylistViewModelFactory viewModelArgumentProvider) {
        obj.playlistViewModelFactory = viewModelArgumentProvider;
    }

    public static void injectRepository(
            FragmentVideoGallery obj,
            DarkModeChecker darkModeChecker) {
        obj.darkModeChecker = darkModeChecker;
    }


    public static void injectUiUtils(
            FragmentVideoGallery obj,
            UiUtils uiUtils) {
        obj.uiUtils = uiUtils;
    }


    public static void injectEventHandler(
            FragmentVideoGallery obj,
            VideoGalleryTracker videoGalleryTracker) {
        obj.videoGalleryTracker = videoGalleryTracker;
    }
}
