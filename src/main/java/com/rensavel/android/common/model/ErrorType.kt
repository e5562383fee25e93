package com.rensavel.android.common.model

/** Why a screen shows its error state: no connection, a refused sign-in (401), or any other failure. */
enum class ErrorType {
    INTERNET,
    AUTH,
    TECHNICAL
}
