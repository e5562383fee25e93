package com.rensavel.android.features.settings.model

/** The settings screens' unit types are the ones the core settings define. */
typealias Temperature = com.rensavel.weathereyeandroid.core.setting.Temperature
typealias Unit = com.rensavel.weathereyeandroid.core.setting.Unit
typealias DarkModeSetting = com.rensavel.weathereyeandroid.core.setting.DarkModeSetting
