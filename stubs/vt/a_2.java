package vt;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for the shrunk name of RxJava 2's io.reactivex.schedulers.Schedulers: b() io, c() newThread, d() single. */
public final class a_2 {
    private a_2() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }

    public static Scheduler c() {
        return Schedulers.newThread();
    }

    public static Scheduler d() {
        return Schedulers.single();
    }
}
