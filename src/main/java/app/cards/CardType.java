/*
 * Card kinds for the card list. PelnoBexFilter matches cards by comparing their type string with
 * these constants' toString values, so renaming a constant changes which cards match.
 */
package app.cards;

public enum CardType {
    SHORT_TERM,
    HOURLY,
    LONG_TERM,
    HISTORICAL,
    NEWS,
    VIDEO,
    BANNER_AD,
    BOX_AD,
    LEADERBOARD_AD,
    MAPS,
    SPACE,
    PHOTO_GALLERY,
    UPLOAD,
    CURRENT_WEATHER,
    TABBED_CURRENT_WEATHER,
    EXPLORE,
    HORIZONTAL_SCROLL,
    SECONDARY_OBS_SCROLL,
    STORM_CENTRE,
    VACATION,
    VACATION_BANNER,
    NOTIFICATION_CTA,
    NEWS_GRID,
    GEN_AI_SEARCH,
    OUTDOOR_WELLBEING
}
