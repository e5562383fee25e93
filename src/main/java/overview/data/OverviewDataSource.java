/*
 * Suspend-style contract for fetching overview data; the Continuation parameter carries the
 * coroutine's resumption.
 */
package overview.data;

import kotlin.coroutines.Continuation;

public interface OverviewDataSource {
    Object fetch(Continuation continuation);
}
