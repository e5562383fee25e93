package com.rensavel.weathereyeandroid.unified.authentication.model;

/**
 * The custom object that LoginRadius keeps with a signed-in account (the app's extra profile
 * fields). Members come with the sign-in screens that read and write them.
 */
public class LrCustomObject {
}
