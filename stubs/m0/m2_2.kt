// Shrunk name of Compose's Updater (a value class: Java reaches its constructor-impl and set-impl under these names).
package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object m2_2 {
    /** constructor-impl: the value class holds the composer itself. */
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    @JvmStatic
    fun <T, V> b(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value) { block.invoke(this, it) }
    }
}
