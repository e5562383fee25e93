package com.rensavel.weathereyeandroid.unified.model;

/** An action saved for later, kept in the Application's saved-action cache. */
public class SavedAction {
}
