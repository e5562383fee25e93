package app.core2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import us.a0_2;

/**
 * Holds the network, database and main a0_2 instances. None may be null.
 */
public class DispatcherSet {
    private final a0_2 networkDispatcher;
    private final a0_2 databaseDispatcher;
    private final a0_2 mainDispatcher;

    public DispatcherSet() {
        // Mask 7 (binary 111) replaces all three nulls with defaults.
        this((a0_2)null, (a0_2)null, (a0_2)null, 7, (DefaultConstructorMarker)null);
    }

    public DispatcherSet(a0_2 network, a0_2 database, a0_2 main) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(main, "main");
        this.networkDispatcher = network;
        this.databaseDispatcher = database;
        this.mainDispatcher = main;
    }


    // Each set bit in the mask replaces the matching argument with its default scheduler
    public DispatcherSet(a0_2 network, a0_2 database, a0_2 main, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1|4) keeps database and defaults network to vt.a_2.b() and main to
        // xs.a_2.a(). A null in an unmasked slot fails the null check.
        this((mask & 1) != 0 ? vt.a_2.b() : network,
                (mask & 2) != 0 ? vt.a_2.d() : database,
                (mask & 4) != 0 ? xs.a_2.a() : main);
    }

    public final a0_2 getMainDispatcher() {
        return this.mainDispatcher;
    }

    public final a0_2 getNetworkDispatcher() {
        return this.networkDispatcher;
    }
}
