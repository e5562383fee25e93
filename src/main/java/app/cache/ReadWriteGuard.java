package app.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lock reentrancy-safe read/write guard.
 */
public final class ReadWriteGuard {

    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    /** Shared read lock — multiple threads allowed concurrently. */
    public Object runWithReadLock(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Lock lock = rwLock.readLock();
        lock.lock();
        try {
            return block.invoke();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Exclusive write lock — blocks all readers and writers.
     * Safe to call from within a thread that already holds the read lock
     * (upgrade pattern) — we release the read hold before acquiring write.
     */
    public Object runWithWriteLock(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ReentrantReadWriteLock rw = rwLock;
        Lock readLock  = rw.readLock();
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so this thread's read
        // holds are dropped first; a thread already holding the write lock may keep its read
        // holds.
        int  readHolds = rw.getWriteHoldCount() == 0 ? rw.getReadHoldCount() : 0;

        // Release all read holds before upgrading to write
        for (int i = 0; i < readHolds; i++) readLock.unlock();

        Lock writeLock = rw.writeLock();
        writeLock.lock();
        try {
            return block.invoke();
        } finally {
            // Re-acquire read holds (restore caller's state)
            for (int i = 0; i < readHolds; i++) readLock.lock();
            writeLock.unlock();
        }
    }
}
