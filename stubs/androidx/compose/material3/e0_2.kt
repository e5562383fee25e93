// Shrunk name of Material 3's MaterialTheme: a = the instance, b = its $stable flags; a(..) = colorScheme, c(..) =
// typography. The colour scheme's getters return Color, which Java reaches only packed: a_2 hands them on as Long
// under their shrunk letters (p = primary, i = onSurface, A = surface, v = outline, l = onPrimary; the getters that some callers name by
// their source names are here too).
package androidx.compose.material3

import androidx.compose.runtime.Composable

class e0_2 private constructor() {
    class a_2(private val scheme: ColorScheme) {
        fun p(): Long = scheme.primary.value.toLong()

        fun i(): Long = scheme.onSurface.value.toLong()

        fun A(): Long = scheme.surface.value.toLong()

        fun v(): Long = scheme.outline.value.toLong()

        fun l(): Long = scheme.onPrimary.value.toLong()

        fun getOnSurface(): Long = scheme.onSurface.value.toLong()

        fun getOnBackground(): Long = scheme.onBackground.value.toLong()

        fun getOnPrimary(): Long = scheme.onPrimary.value.toLong()

        fun getOutline(): Long = scheme.outline.value.toLong()
    }

    @JvmName("a")
    @Composable
    fun a(): a_2 = a_2(MaterialTheme.colorScheme)

    @JvmName("c")
    @Composable
    fun c(): Typography = MaterialTheme.typography

    companion object {
        @JvmField
        val a = e0_2()

        @JvmField
        val b = 0
    }
}
