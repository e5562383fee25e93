/*
 * Pairs sharing apps with their Android package names, and looks up the constant for a given
 * package name through a map built once from every constant.
 */
package com.rensavel.android.features.weather.share.model

/**
 * Enum class to hold apps used for sharing and their packages
 *
 */
enum class ShareAppPackage (val value:String){
    GMAIL("com.google.android.gm"),
    SAMSUNG_EMAIL("com.samsung.android.email.provider"),
    OUTLOOK("com.microsoft.office.outlook"),
    FACEBOOK("com.facebook.katana"),
    FACEBOOK_MESSENGER("com.facebook.orca"),
    FACEBOOK_MESSENGER_LITE("com.facebook.mlite"),
    TWITTER("com.twitter.android"),
    INSTAGRAM("com.instagram.android"),
    SNAPCHAT("com.snapchat.android"),
    WHATSAPP("com.whatsapp");


    companion object {
        /**
         * If two constants shared a value, associateBy would keep the later one.
         */
        private val map: Map<String, ShareAppPackage> = values().associateBy(ShareAppPackage::value)

        /**
         * Returns null for any package not listed here.
         */
        fun fromPackage(packageName: String):ShareAppPackage? = map[packageName]
    }
}
