/*
 * Groups scroll depth into quarter steps, each with its display label.
 */
package com.rensavel.android.features.analytics.model

enum class ScrollRange(val value: Int, val label: String) {
    ZeroPercent(0, "<25%"),
    TwentyFivePercent(25, "25%"),
    FiftyPercent(50, "50%"),
    SeventyFivePercent(75, "75%"),
    HundredPercent(100, "100%")
}
