/*
 * Maps each category constant to its categoryName string, lowercase except ActiveWeather.
 */
package com.rensavel.android.features.ugc.model

enum class CATEGORY(val categoryName: String) {
  ActiveWeather("ActiveWeather"),
  LATEST("latest"),
  POPULAR("popular")
}
