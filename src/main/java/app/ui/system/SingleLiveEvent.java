/*
 * MutableLiveData that hands each set value to an observer at most once. setValue raises a pending
 * flag before dispatching. Each observer added through observe is wrapped, so it forwards a change
 * only if it can atomically clear that flag. With several observers, the first to clear the flag
 * gets the value and the rest see nothing.
 */
package app.ui.system;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import app.core.log.Logger2;

import app.startup2.LoggingKt;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            Logger2.getInstance().debug(LoggingKt.getSimpleClassName(this), "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                SingleLiveEvent.observe$lambda$0(SingleLiveEvent.this, observer, t);
            }
        });
    }

    private static final void observe$lambda$0(SingleLiveEvent this$0, Observer observer, Object obj) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // This also suppresses the replay LiveData makes when an observer becomes active again,
        // because the flag is already cleared by then.
        if (this$0.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    @Override
    public void setValue(T value) {
        // The flag is set before super.setValue, which dispatches synchronously to active
        // observers; if it were set afterwards, they would see false and drop the value.
        this.pending.set(true);
        super.setValue(value);
    }
    
}
