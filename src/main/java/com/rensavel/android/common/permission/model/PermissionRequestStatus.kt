/*
 * Two-valued outcome that PermissionDialogActivity receives from the location permission flow.
 */
package com.rensavel.android.common.permission.model

enum class PermissionRequestStatus {
    GRANTED,
    DENIED
}
