package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Stand-in for the shrunk name of Room's androidx.room.CoroutinesRoom: hands on to the real members. */
public final class f_2 {
    private f_2() {
    }

    /** execute(db, inTransaction, cancellationSignal, callable, continuation) */
    public static <R> Object a(RoomDatabase db, boolean inTransaction, CancellationSignal cancellationSignal,
            Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, cancellationSignal, callable, continuation);
    }

    /** execute(db, inTransaction, callable, continuation) */
    public static <R> Object b(RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }
}
