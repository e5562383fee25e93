/*
 * Bundles the three RxJava schedulers for network, database and main-thread work, fixed at
 * construction. The masked constructor lets callers override only some of them and take defaults
 * for the rest. The no-argument constructor uses it to take all three defaults.
 */
package app.core2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

/**
 * Holds the network, database and main Scheduler instances. None may be null.
 */
public class DispatcherSet {
    private final Scheduler networkDispatcher;
    private final Scheduler databaseDispatcher;
    private final Scheduler mainDispatcher;

    public DispatcherSet() {
        // Mask 7 sets bits 1, 2 and 4, so all three null arguments are replaced by default
        // schedulers before the null checks run.
        this((Scheduler)null, (Scheduler)null, (Scheduler)null, 7, (DefaultConstructorMarker)null);
    }

    public DispatcherSet(Scheduler network, Scheduler database, Scheduler main) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(main, "main");
        this.networkDispatcher = network;
        this.databaseDispatcher = database;
        this.mainDispatcher = main;
    }


    // Each set bit in the mask replaces the matching argument with its default scheduler
    public DispatcherSet(Scheduler network, Scheduler database, Scheduler main, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given network and main schedulers and takes the database
        // one from vt.a_2.d(). The three-argument constructor then null-checks whatever results.
        this((mask & 1) != 0 ? vt.a_2.b() : network,
                (mask & 2) != 0 ? vt.a_2.d() : database,
                (mask & 4) != 0 ? xs.a_2.a() : main);
    }

    public final Scheduler getMainDispatcher() {
        return this.mainDispatcher;
    }

    public final Scheduler getNetworkDispatcher() {
        return this.networkDispatcher;
    }
}
