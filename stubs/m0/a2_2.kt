// Shrunk name of Compose's SnapshotStateKt: e = mutableStateOf(value, policy) with defaults, a = derivedStateOf.
package m0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object a2_2 {
    @JvmStatic
    fun e(value: Any?, policy: SnapshotMutationPolicy<Any?>?, mask: Int, marker: Any?): MutableState<Any?> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)

    @JvmStatic
    fun a(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)
}
