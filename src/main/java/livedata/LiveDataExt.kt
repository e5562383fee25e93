package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.system.LiveDataExtKt

/** The extension form of LiveDataExtKt.observeNonNull that the Kotlin screens import: null values are skipped. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    LiveDataExtKt.observeNonNull(this, owner, observer)
}
