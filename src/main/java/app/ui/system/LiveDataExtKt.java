/*
 * Adds a null-filtering observe helper for LiveData. The wrapped Kotlin function is called only
 * with non-null values, and the observer stays tied to the owner's lifecycle.
 */
package app.ui.system;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataExtKt
{
	// Observe LiveData, skipping null values
    public static final <T> void observeNonNull(LiveData<T> liveData, LifecycleOwner owner, final Function1 observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        liveData.observe(owner, new Observer<T>() {
            @Override public void onChanged(T value) {
                // Null updates are dropped, so the function never receives null.
                if (value != null) {
                    observer.invoke(value);
                }
            }
        });
    }
}
