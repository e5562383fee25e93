package com.rensavel.android.common.model

import androidx.annotation.StringRes

/** A label shown on a settings row: either a string resource or text as it is (a location name). */
sealed class BaseText {
    data class Res(@StringRes val resId: Int) : BaseText()

    data class Text(val text: String) : BaseText()
}
