/*
 * Fixed-text dialog model that reuses SimpleAlwaysAllowViewModel's title resource, paired with its
 * own body text.
 */
package com.rensavel.android.common.permission.model

import android.content.Context
import com.rensavel.android.common.dialog.model.DialogViewModel
import wq.ErrorCode

class WhenInUseDialogViewModel(context: Context) : DialogViewModel {
    override val title: String = context.getString(ErrorCode.A)
    override val body: String = context.getString(ErrorCode.M)
}
