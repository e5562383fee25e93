/*
 * Dialog model built like DefaultAlwaysAllowViewModel but from other resources. The body is
 * formatted with the provider's background permission label, and PermissionDialogActivity hands
 * this model to the location permission flow.
 */
package com.rensavel.android.common.permission.model

import android.content.Context
import com.rensavel.android.common.dialog.model.DialogViewModel
import app.permissions2.BackgroundLabelProvider
import wq.ErrorCode

class SimpleAlwaysAllowViewModel(context: Context, permissionLabelProvider: BackgroundLabelProvider) :
    DialogViewModel {
    override val title: String = context.getString(ErrorCode.A)
    override val body: String = context.getString(
        ErrorCode.z,
        permissionLabelProvider.getBackgroundPermissionLabel()
    )
}
