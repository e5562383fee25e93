// Shrunk name of Material 3's ButtonDefaults: a = the instance, o = its $stable flags, l = buttonColors(...) with
// the library's defaults.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class d_2 private constructor() {
    @JvmName("l")
    @Composable
    fun l(
        containerColor: Color = ButtonDefaults.buttonColors().containerColor,
        contentColor: Color = ButtonDefaults.buttonColors().contentColor,
        disabledContainerColor: Color = ButtonDefaults.buttonColors().disabledContainerColor,
        disabledContentColor: Color = ButtonDefaults.buttonColors().disabledContentColor,
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    companion object {
        @JvmField
        val a = d_2()

        @JvmField
        val o = 0
    }
}
