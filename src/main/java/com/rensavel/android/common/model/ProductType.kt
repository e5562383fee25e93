package com.rensavel.android.common.model

/**
 * The app's products (screens) that a redirect, the drawer or a card can open. [key] is the
 * name a "RedirectScreen" extra carries ("settings", "overview", "photos", "upload").
 */
enum class ProductType(val key: String) {
    DASHBOARD("overview"),
    SHORT_TERM("shortterm"),
    LONG_TERM("longterm"),
    HOURLY("hourly"),
    MAPS("maps"),
    GALLERY("photos"),
    UPLOAD_CONTENT("upload"),
    NOTIFICATIONS("notifications"),
    SETTINGS("settings"),
    FAQ("faq"),
    PRIVACY("privacy"),
    PREMIUM("premium");

    companion object {
        /** Case-insensitive; null for a name that is no product. */
        @JvmStatic
        fun fromString(value: String?): ProductType? = entries.firstOrNull { it.key.equals(value, ignoreCase = true) }
    }
}
