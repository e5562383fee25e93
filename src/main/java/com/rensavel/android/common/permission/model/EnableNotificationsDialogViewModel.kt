/*
 * Dialog model with fixed title and body text, both looked up from the given context when it is
 * constructed.
 */
package com.rensavel.android.common.permission.model

import android.content.Context
import com.rensavel.android.common.dialog.model.DialogViewModel
import wq.ErrorCode

class EnableNotificationsDialogViewModel(context: Context) : DialogViewModel {
    override val title: String = context.getString(ErrorCode.n)
    override val body: String = context.getString(ErrorCode.o)
}
