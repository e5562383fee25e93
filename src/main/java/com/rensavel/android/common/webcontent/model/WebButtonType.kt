/*
 * Lists the two web button kinds, CLOSE and BACK.
 */
package com.rensavel.android.common.webcontent.model

enum class WebButtonType {
    CLOSE,
    BACK
}
