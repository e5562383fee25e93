/*
 * Implements the overview data source by forwarding fetch, continuation included, straight to
 * OverviewRepository. Results, suspension and errors therefore all come from the repository.
 */
package overview.data;

import kotlin.coroutines.Continuation;

import overview.repository.OverviewRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewDataSourceImpl implements OverviewDataSource {
    private final OverviewRepository repository;

    public OverviewDataSourceImpl(OverviewRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // overview.data.OverviewDataSource
    public Object fetch(Continuation $completion) {
        return this.repository.fetch($completion);
    }
}
