package com.rensavel.android.common.dialog.model

/**
 * The texts of a permission dialog: the location and notification permission presenters show
 * title and body in a MaterialAlertDialog.
 */
interface DialogViewModel {
    val title: String
    val body: String
}
