/*
 * Dialog model whose title and body are read from resources once, at construction. The body is
 * formatted with one argument: the background permission label from the injected provider.
 */
package com.rensavel.android.common.permission.model

import android.content.Context
import com.rensavel.android.common.dialog.model.DialogViewModel
import app.permissions2.BackgroundLabelProvider
import wq.ErrorCode

class DefaultAlwaysAllowViewModel(context: Context, permissionLabelProvider: BackgroundLabelProvider) :
    DialogViewModel {
    override val title: String = context.getString(ErrorCode.C)
    override val body: String = context.getString(
        ErrorCode.B,
        permissionLabelProvider.getBackgroundPermissionLabel()
    )
}
